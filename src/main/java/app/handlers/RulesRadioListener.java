/*
 * Shows the combination spinner when the bowling option is checked and hides it when batting is
 * checked; any other checked id leaves its visibility unchanged.
 */
package app.handlers;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.belrelix.dreamteamgenerator.activity.CricketRulesActivity;

public final class RulesRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final CricketRulesActivity activity;

    public RulesRadioListener(CricketRulesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // GONE rather than INVISIBLE, so the spinner also gives up its layout space.
        if(checkedId == activity.battingButton.getId()){
            activity.combinationSpinner.setVisibility(View.GONE) ;
        }
        else if(checkedId == activity.bowlingButton.getId()){
            activity.combinationSpinner.setVisibility(View.VISIBLE) ;
        }
    }
}
