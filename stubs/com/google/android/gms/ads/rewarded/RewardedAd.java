/*
 * Stand-in for the Google Mobile Ads SDK's rewarded video (ad service not rebuilt). A load reports
 * loaded to its callback on the main thread. A show of a loaded ad opens it, reports a reward of
 * REWARD_AMOUNT (the stand-in's setting, system property "ads.reward", default 10), and closes it;
 * a show of an ad that is not loaded reports a failure to show. Each load serves one show.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;

public class RewardedAd {

    public static int REWARD_AMOUNT = Integer.getInteger("ads.reward", 10);

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Every load succeeds here and never reports onRewardedAdFailedToLoad, which the SDK's load
     * can.
     */
    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        main.post(() -> {
            loaded = true;
            callback.onRewardedAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        if (!loaded) {
            main.post(() -> callback.onRewardedAdFailedToShow(new AdError(0, "The ad is not loaded.")));
            return;
        }
        loaded = false;
        main.post(() -> {
            callback.onRewardedAdOpened();
            // The reward is fixed here, while the SDK's comes from the ad unit's settings.
            callback.onUserEarnedReward(new RewardItem("coins", REWARD_AMOUNT));
            callback.onRewardedAdClosed();
        });
    }
}
