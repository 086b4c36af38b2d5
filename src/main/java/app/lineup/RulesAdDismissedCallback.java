package app.lineup;

import android.content.Intent;

import com.belrelix.dreamteamgenerator.football.FootballRulesActivity;
import com.belrelix.dreamteamgenerator.football.FootballTeamPreviewActivity;

/**
 * Reloads the ad and opens the team preview
 */
public class RulesAdDismissedCallback extends j3.b_2 {
    public final FootballRulesActivity activity;

    public RulesAdDismissedCallback(FootballRulesActivity footballRulesActivity) {
        activity = footballRulesActivity;
    }

    @Override
    public void c() {
        // A fresh request goes to adView first, then FootballTeamPreviewActivity is started from
        // the rules activity.
        j3.d_2 adRequest = new j3.d_2.a_2().a();
        activity.adView.b(adRequest);
        activity.startActivity(
                new Intent(activity, FootballTeamPreviewActivity.class));
    }
}
