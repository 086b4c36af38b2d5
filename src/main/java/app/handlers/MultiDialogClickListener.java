/*
 * Handles option clicks on dialogs from three screens, with the constructor fixing mode and
 * target. On both player lists, option 0 or 1 shows a toast naming the choice and reloads players
 * through fetchPlayers with a sort key; on the tab screen any click closes the activity.
 */
package app.handlers;

import android.content.DialogInterface;
import android.widget.Toast;

import com.belrelix.dreamteamgenerator.activity.CricketPlayersViewActivity;
import com.belrelix.dreamteamgenerator.activity.TabActivity;
import com.belrelix.dreamteamgenerator.football.FootballPlayersViewActivity;

public final class MultiDialogClickListener implements DialogInterface.OnClickListener {

    public final Object target;
    // selects which activity this listener serves
    public final int mode;

    public MultiDialogClickListener(CricketPlayersViewActivity activity) {
        this.mode = 0;
        this.target = activity;
    }

    public MultiDialogClickListener(TabActivity activity) {
        this.mode = 1;
        this.target = activity;
    }

    public MultiDialogClickListener(FootballPlayersViewActivity activity) {
        this.mode = 2;
        this.target = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No default branch is needed: mode is final and only the three constructors set it, to 0,
        // 1 or 2.
        switch (mode) {
            case 0 : {
                CricketPlayersViewActivity activity = ((CricketPlayersViewActivity) this.target);
                // option 0 sorts by selection rate, option 1 by match points
                String sortBy = "";
                // Any which other than 0 or 1 shows no toast but still calls fetchPlayers, with
                // sortBy as initialised above.
                if (which == 0){
                    Toast.makeText(activity,"Selected By",Toast.LENGTH_SHORT).show();
                    sortBy = "SELECTED_BY";
                } else if (which == 1){
                    Toast.makeText(activity,"Match points",Toast.LENGTH_SHORT).show();
                    sortBy = "MATCH_POINTS";
                }

                activity.fetchPlayers(sortBy);
                break;
            }
            // The which argument is ignored here: every button on this dialog finishes the tab
            // activity.
            case 1: {
                TabActivity activity = ((TabActivity) this.target);
                activity.finish();
                break;
            }
            case 2 : {
                FootballPlayersViewActivity activity = ((FootballPlayersViewActivity) this.target);
                // Same key choice as mode 0, applied to the football players screen.
                String sortBy = "";
                if (which == 0){
                    Toast.makeText(activity,"Selected By",Toast.LENGTH_SHORT).show();
                    sortBy = "SELECTED_BY";
                } else if (which == 1){
                    Toast.makeText(activity,"Match points",Toast.LENGTH_SHORT).show();
                    sortBy = "MATCH_POINTS";
                }

                activity.fetchPlayers(sortBy);
                break;
            }
        }
    }

}
