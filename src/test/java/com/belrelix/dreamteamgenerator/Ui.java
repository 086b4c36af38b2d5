/*
 * Helpers that drive screens as a user would. waitUntil pumps the main looper while background
 * work finishes. row forces a full-height layout so any adapter position has a bound view, and
 * pick clicks through that view. started reads the intents an activity fired, since Robolectric
 * records them instead of launching screens.
 */
package com.belrelix.dreamteamgenerator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.dreamteamgenerator.model.players.Player;

import java.util.function.BooleanSupplier;

import app.melnofen.holder.PlayerAdapter;

/** What a run does as a user would: wait for the screen, tap a row, follow the screen it opens. */
public final class Ui {

    private Ui() {
    }

    /** Runs the main looper until the condition holds, while network and tasks work in the background. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // Allows 30 seconds; after each idle the condition is checked before the timeout, so a
        // late success still counts.
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            // Runs every task queued on the main thread, including results posted there by network
            // or executor threads.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            try {
                // A short pause lets background threads progress before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The view of one row, laid out as on a screen tall enough for every row. */
    public static View row(RecyclerView list, int position) {
        int width = list.getResources().getDisplayMetrics().widthPixels;
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, 100_000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null when the position has no bound holder, for example past the last row.
        return holder == null ? null : holder.itemView;
    }

    /** Taps the first player of this squad and type that is not picked yet, and returns him. */
    public static Player pick(RecyclerView list, String squad, String type) {
        PlayerAdapter adapter = (PlayerAdapter) list.getAdapter();
        for (int i = 0; i < adapter.players.size(); i++) {
            Player p = adapter.players.get(i);
            // selectedPositions is indexed like players, so rows already picked are skipped and
            // repeated calls walk down the list.
            if (p.getSquad().getName().equals(squad) && p.getType().getName().equals(type) && !adapter.selectedPositions.get(i)) {
                row(list, i).performClick();
                return p;
            }
        }
        throw new AssertionError("no " + type + " left in " + squad);
    }

    /** The next screen of the app that this activity started, skipping intents to other apps. */
    public static Intent started(Activity activity, Class<? extends Activity> screen) {
        Intent intent;
        // getNextStartedActivity consumes each intent, so the ones skipped here and the one
        // returned are gone for later calls.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
        }
        return null;
    }
}
