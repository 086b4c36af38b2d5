/*
 * A rewarded ad callback for the cricket rules screen. When the user earns a reward, the amount is
 * added to the activity's coins and the small-team button is restyled. When the ad closes, a new
 * rewarded ad is created and loaded for the next show. A failure to show produces a retry toast.
 */
package app.handlers;

import android.graphics.Color;
import android.widget.Toast;

import com.belrelix.dreamteamgenerator.activity.CricketRulesActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RulesAdCallback extends RewardedAdCallback {

    public final CricketRulesActivity activity;

    public RulesAdCallback(CricketRulesActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onRewardedAdClosed() {
        // Replaces the activity's rewarded ad and starts loading it. Load results are ignored by
        // the empty callback.
        activity.rewardedAd = new RewardedAd(activity.getApplicationContext(), "ca-app-pub-0000000000000000/0000000000");
        RewardedAdLoadCallback _loadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdFailedToLoad(LoadAdError error) {
            }

            @Override
            public void onRewardedAdLoaded() {
            }
        };

        AdRequest _adRequest = new AdRequest.Builder().build();
        activity.rewardedAd.loadAd(_adRequest, _loadCallback);
    }

    @Override
    public void onRewardedAdFailedToShow(AdError error) {
        Toast.makeText(activity.getApplicationContext(), "Please try again after sometime !!!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedAdOpened() {
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        // Passed unchanged to addCoins, so a reward amount of 10 adds 10 coins.
        int amount = reward.getAmount();
        activity.addCoins(amount);
        // Recoloured and relabelled right after the coins are credited.
        activity.createSmallTeamButton.setBackgroundColor(Color.parseColor("#16bc7d"));
        activity.createSmallTeamButton.setText("Get Small League Team");
    }
}
