/*
 * Shows or hides the activity's combinationSpinner from a radio group: checking battingRadio hides
 * it (GONE), checking bowlingRadio shows it.
 */
package app.lineup;

import android.view.View;
import android.widget.RadioGroup;

import com.belrelix.dreamteamgenerator.football.FootballRulesActivity;

public final class RulesCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final FootballRulesActivity activity;

    public RulesCheckedChangeListener(FootballRulesActivity footballRulesActivity) {
        activity = footballRulesActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int visibility;

        if (checkedId == activity.battingRadio.getId()) {
            visibility = View.GONE;
        } else if (checkedId == activity.bowlingRadio.getId()) {
            visibility = View.VISIBLE;
        } else {
            // Any other checked id, including -1 when the group is cleared, leaves the spinner's
            // visibility as it was.
            return;
        }

        activity.combinationSpinner.setVisibility(visibility);
    }
}
