/*
 * Walks the app's screens under Robolectric from the launch intent onward. start builds and sets
 * up an activity, idles the main looper and prints the activity. follow drains the application's
 * queue of started activities and starts only those in the app package, so each step of run taps a
 * view and then follows to the screen it opened. print reports the visible texts, the latest
 * showing dialog and the latest toast.
 */
package com.belrelix.dreamteamgenerator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.dreamteamgenerator.model.players.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;


/**
 * Starts the app under Robolectric as a user would, with the stand-in data server: the launcher
 * activity from the manifest, the Google account picker answered for the account given with
 * -Daccount (none: the picker is cancelled), then every screen it reaches, each printed with its
 * title and visible texts. With -Dsport=cricket or football it goes on from the home screen: the
 * sport's card, the first match, a pick of seven players of each squad, Next, and Create teams
 * with the rules as they stand, to the preview.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() {
        LocalServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher is started directly, so it never appears in the queue that follow reads.
        Activity screen = start(launch);
        String account = System.getProperty("account", "");
        // The launcher must already have asked for a result, and that same intent is answered with
        // the picker's result.
        Intent signIn = shadowOf(screen).getNextStartedActivityForResult().intent;
        System.out.println("> Google account picker (" + signIn.getComponent() + "): "
                + (account.isEmpty() ? "cancelled" : "chose " + account));
        shadowOf(screen).receiveResult(signIn, account.isEmpty() ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                account.isEmpty() ? AccountPicker.cancelled() : AccountPicker.accountChosen(account));
        idle();
        print(screen);
        // home is null when nothing new was opened, and that also ends the run.
        Activity home = follow(app);
        String sport = System.getProperty("sport", "");
        if (home == null || sport.isEmpty()) {
            return;
        }
        boolean football = sport.equals("football");
        tap("the " + sport + " card", home.findViewById(football ? R.id.football_card : R.id.cricket_card));
        Activity fixtures = follow(app);
        RecyclerView matches = fixtures.findViewById(R.id.matchesList);
        // The list may fill after the screen starts, so the run waits for rows before tapping one.
        Ui.waitUntil("the matches", () -> Ui.rows(matches) > 0);
        print(fixtures);
        tap("the first match", Ui.row(matches, 0).findViewById(R.id.title));
        Activity players = follow(app);
        RecyclerView list = players.findViewById(R.id.playersList);
        Ui.waitUntil("the players", () -> Ui.rows(list) > 0);
        print(players);
        // Entries 0 and 2 of teamAndFlagInfo are used as the two squad names.
        String[] squads = players.getIntent().getStringArrayExtra("teamAndFlagInfo");
        // Seven roles per squad, with a role repeated where more than one player is picked for it.
        String[] roles = football ? new String[] {"GK", "DEF", "DEF", "MID", "MID", "MID", "ST"}
                : new String[] {"WK", "BAT", "BAT", "ALL", "BOWL", "BOWL", "BOWL"};
        for (String squad : new String[] {squads[0], squads[2]}) {
            for (String role : roles) {
                // The looper is idled after each pick so the selection settles before the next
                // one.
                Player p = Ui.pick(list, squad, role);
                System.out.println("> Tap " + p.getName() + " (" + role + ", " + squad + ")");
                idle();
            }
        }
        print(players);
        tap("Next", players.findViewById(R.id.btn_next));
        Activity rules = follow(app);
        tap("Create teams", rules.findViewById(R.id.create_team_btn));
        // Either a new screen was started or a toast appeared, depending on what the rules allow.
        Ui.waitUntil("the generated teams", () -> shadowOf(app).peekNextStartedActivity() != null
                || ShadowToast.shownToastCount() > 0);
        print(rules);
        // Starts and prints the preview if one was opened.
        follow(app);
    }

    private static void tap(String what, View view) {
        System.out.println("> Tap " + what);
        view.performClick();
        idle();
    }

    /** Starts each screen of the app that was opened, and tells of intents to other apps; returns the last screen. */
    private static Activity follow(Application app) {
        Activity last = null;
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            // Intents with no component, or aimed outside the app package, are only logged, though
            // they are still taken off the queue.
            if (next.getComponent() == null || !next.getComponent().getClassName().startsWith(app.getPackageName())) {
                System.out.println("> Outside the app: " + next);
                continue;
            }
            // Keeps draining until the queue is empty, so when a screen opens another at once both
            // are started and the later one is returned.
            last = start(next);
        }
        return last;
    }

    private static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup takes the activity through create, start, post-create, resume and visible
            // before it is returned.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            print(activity);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static void idle() {
        // Idles five times in a row so that tasks posted by earlier tasks get further chances to
        // run.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void print(Activity activity) {
        // Prefers the support action bar's title when there is one, and falls back to the activity
        // title otherwise.
        CharSequence title = activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null
                ? ((AppCompatActivity) activity).getSupportActionBar().getTitle() : activity.getTitle();
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : "")
                + " | title: " + title + " | texts: " + texts);
        // Only the most recently created dialog is printed, and only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            List<String> dialogTexts = new ArrayList<>();
            collect(dialog.getWindow().getDecorView(), dialogTexts);
            System.out.println("   dialog: " + dialogTexts);
        }
        // The latest toast stays the latest across calls, so the same text may also be printed for
        // later screens.
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view skips its whole subtree; isShown also requires every ancestor to be
        // visible.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out, and the texts come in depth-first child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
