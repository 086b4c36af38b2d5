/*
 * A single click listener serves four screens, and the kind set by each constructor picks the
 * action. Kinds 1 and 3 open the same store listing, kind 1 from an activity and kind 3 through an
 * adapter's context. Kind 0 triggers back navigation. Kind 2 restarts the app into the cricket
 * teams screen.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.melnofen.holder.TeamPreviewAdapter;

import com.belrelix.dreamteamgenerator.activity.CricketTeamsViewActivity;
import com.belrelix.dreamteamgenerator.activity.ProVersionActivity;
import com.belrelix.dreamteamgenerator.activity.TabActivity;

import java.util.Objects;

public final class ClickActionHandler implements View.OnClickListener {

    public final Object target;
    /**
     * Every constructor sets a value from 0 to 3, so exactly one switch case matches on each
     * click.
     */
    public final int kind;

    public ClickActionHandler(CricketTeamsViewActivity target) {
        this.kind = 0;
        this.target = target;
    }

    public ClickActionHandler(ProVersionActivity target) {
        this.kind = 1;
        this.target = target;
    }

    public ClickActionHandler(TabActivity target) {
        this.kind = 2;
        this.target = target;
    }

    public ClickActionHandler(TeamPreviewAdapter target) {
        this.kind = 3;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CricketTeamsViewActivity activity = (CricketTeamsViewActivity) this.target;
                activity.onBackPressed();
                break;
            case 1:
                ProVersionActivity proVersionActivity = (ProVersionActivity) this.target;
                Objects.requireNonNull(proVersionActivity);
                try {
                    // The web URL is tried first; if starting it throws, for example because no
                    // activity can handle it, the market scheme is tried, and a failure there
                    // propagates.
                    Intent webIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.dreamteammakerpro"));
                    proVersionActivity.startActivity(webIntent);
                } catch (Exception e) {
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.example.dreamteammakerpro"));
                    proVersionActivity.startActivity(marketIntent);
                }
                break;
            case 2:
                TabActivity tabActivity = (TabActivity) this.target;
                Objects.requireNonNull(tabActivity);
                Intent intent = new Intent(tabActivity, CricketTeamsViewActivity.class);
                // Passes "cricket" under the key slug to the teams screen.
                intent.putExtra("slug", "cricket");
                // NEW_TASK with CLEAR_TASK drops the existing back stack, so the teams screen
                // becomes the only one in its task and back does not return to the tab screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                tabActivity.startActivity(intent);
                tabActivity.finish();
                break;
            case 3:
                TeamPreviewAdapter adapter = (TeamPreviewAdapter) this.target;
                Objects.requireNonNull(adapter);
                try {
                    Intent webIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.dreamteammakerpro"));
                    // An adapter is not a Context, so the launch goes through the context it
                    // stores.
                    adapter.context.startActivity(webIntent);
                } catch (Exception e) {
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.example.dreamteammakerpro"));
                    adapter.context.startActivity(marketIntent);
                }
                break;
        }
    }
}
