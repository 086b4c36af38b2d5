/*
 * Handles the events of one rewarded ad shown from a locked team row. It keeps the adapter and
 * that row's coin text and unlock button. An earned reward is added to the adapter's coin balance
 * and shown in those two views. Closing the ad stores a fresh RewardedAd on the adapter and starts
 * loading it for the next attempt, and a failed show only raises a toast.
 */
package app.melnofen.holder;

import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class CoinUnlockAdCallback extends RewardedAdCallback {

    public final TeamPreviewAdapter host;
    public final TextView coinsText;
    public final Button unlockButton;

    public CoinUnlockAdCallback(TeamPreviewAdapter host, TextView coinsText, Button unlockButton) {
        this.host = host;
        this.coinsText = coinsText;
        this.unlockButton = unlockButton;
    }

    // Replace the shown ad with a newly created one and start loading it
    @Override
    public void onRewardedAdClosed() {
        // A rewarded ad object serves one show, so the adapter's field is swapped for a new one,
        // and later isLoaded checks see this new object.
        host.rewardedAd = new RewardedAd(host.activity, "ca-app-pub-0000000000000000/0000000000");
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError error) {
            }
        };

        host.rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
    }

    @Override
    public void onRewardedAdFailedToShow(AdError error) {
        Toast.makeText(host.context, "Please try again after sometime !!!", Toast.LENGTH_SHORT).show();
    }

    // Credit the reward to the coin balance and offer the coin unlock once it reaches 10
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Example: a balance of 6 and a reward amount of 5 gives 11, so the text reads "You have
        // 11 coins." and the check below switches the button to the coin offer.
        host.addCoins(rewardItem.getAmount());
        coinsText.setText(new StringBuilder().append("You have ").append(host.getCoins()).append(" coins.").toString());
        if (host.getCoins() >= 10) {
            unlockButton.setText("Unlock Team (10 coins)");
            unlockButton.setBackgroundColor(Color.parseColor("#F5A623"));
        }
    }

    @Override
    public void onRewardedAdOpened() {
    }
}
