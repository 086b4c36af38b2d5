package app.lineup;

import android.view.View;

import com.belrelix.dreamteamgenerator.football.FootballRulesActivity;

/**
 * Click listener for rules actions
 */
public final class RulesClickListener implements View.OnClickListener {
    public final int action;
    public final FootballRulesActivity activity;

    public RulesClickListener(FootballRulesActivity footballRulesActivity, int action) {
        this.action = action;
        activity = footballRulesActivity;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 goes back; every other value starts team generation.
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;

            default:
                // TeamFinalizeTask is an inner class, so it needs the activity instance, and each
                // click builds a fresh task.
                activity.new TeamFinalizeTask().execute();
                break;
        }
    }
}
