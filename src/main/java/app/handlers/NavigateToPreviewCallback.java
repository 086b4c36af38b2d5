/*
 * An interstitial listener for the cricket rules screen. When the ad is closed, it starts loading
 * the next ad and then opens the cricket team preview, so the load request is already under way
 * while the user is on the preview.
 */
package app.handlers;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.belrelix.dreamteamgenerator.activity.CricketRulesActivity;
import com.belrelix.dreamteamgenerator.activity.CricketTeamPreviewActivity;

public class NavigateToPreviewCallback extends AdListener {

    public final CricketRulesActivity activity;

    public NavigateToPreviewCallback(CricketRulesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        AdRequest adRequest = new AdRequest.Builder().build();
        activity.interstitialAd.loadAd(adRequest);
        Intent intent = new Intent(activity, CricketTeamPreviewActivity.class);
        activity.startActivity(intent);
    }
}
