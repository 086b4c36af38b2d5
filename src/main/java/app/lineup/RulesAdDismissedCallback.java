package app.lineup;

import android.content.Intent;

import com.belrelix.dreamteamgenerator.football.FootballRulesActivity;
import com.belrelix.dreamteamgenerator.football.FootballTeamPreviewActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Reloads the ad and opens the team preview
 */
public class RulesAdDismissedCallback extends AdListener {
    public final FootballRulesActivity activity;

    public RulesAdDismissedCallback(FootballRulesActivity footballRulesActivity) {
        activity = footballRulesActivity;
    }

    @Override
    public void onAdClosed() {
        // A fresh request goes to interstitialAd first, then FootballTeamPreviewActivity is started from
        // the rules activity.
        AdRequest adRequest = new AdRequest.Builder().build();
        activity.interstitialAd.loadAd(adRequest);
        activity.startActivity(
                new Intent(activity, FootballTeamPreviewActivity.class));
    }
}
