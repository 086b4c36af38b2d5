/*
 * Gives the cricket rules screen one listener class for two buttons, with the caller choosing the
 * mode.
 */
package app.handlers;

import android.view.View;

import com.belrelix.dreamteamgenerator.activity.CricketRulesActivity;

/**
 * Mode 0 goes back. Any other mode starts a new TeamFilterTask on every click.
 */
public final class RulesClickListener implements View.OnClickListener {

    public final int mode;
    public final CricketRulesActivity activity;

    public RulesClickListener(CricketRulesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0 : {
                activity.onBackPressed();
                break;
            }
            default : {
                // activity.new builds the inner TeamFilterTask bound to this activity; a fresh
                // instance is made on each click, so no task object is reused.
                activity.new TeamFilterTask().execute();
                break;
            }
        }

    }
}
