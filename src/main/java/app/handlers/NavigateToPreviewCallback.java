package app.handlers;

import android.content.Intent;

import com.belrelix.dreamteamgenerator.activity.CricketRulesActivity;
import com.belrelix.dreamteamgenerator.activity.CricketTeamPreviewActivity;

/**
 * Once the ad finishes, requests a new ad and only then opens the team preview.
 */
public class NavigateToPreviewCallback extends j3.b_2 {

    public final CricketRulesActivity activity;

    public NavigateToPreviewCallback(CricketRulesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c() {
        j3.d_2 adRequest = new j3.d_2.a_2().a();
        activity.rewardedAd.b(adRequest);
        Intent intent = new Intent(activity, CricketTeamPreviewActivity.class);
        activity.startActivity(intent);
    }
}
