package app.melnofen.holder;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.handlers.DeferredAction;

/**
 * Click listener for the unlock buttons of a locked team row in {@link TeamPreviewAdapter}.
 * <ul>
 *   <li>Mode 0 – opens the YouTube channel subscribe URL, increments the subscribe counter,
 *       then hides the lock overlay.</li>
 *   <li>Mode 1 – deducts 10 coins and hides the lock overlay if the user has sufficient
 *       balance, otherwise shows a rewarded ad via {@link CoinUnlockAdCallback}.</li>
 * </ul>
 * On unlock the row position is recorded in {@link TeamPreviewAdapter#unlockedSlots}.
 */
public final class UnlockClickListener implements View.OnClickListener {

    public final TeamPreviewAdapter host;
    public final TextView nameText;
    public final TextView creditText;
    public final Button unlockButton;
    public final ImageView lockOverlay;
    public final TextView orLabel;
    public final Button upgradeButton;
    public final TextView orLabel2;
    public final Button subscribeButton;
    /**
     * Captured when the listener is created, not read at click time.
     */
    public final int position;
    /**
     * Fixed by the constructor chosen. 0 takes the subscribe path; any other value takes the coin
     * path.
     */
    public final int mode;

    /**
     * Mode 0. Both constructors take the same types in a different order, so overload resolution
     * alone picks the mode. This one starts ImageView, TextView, TextView, Button. Reordering
     * arguments at a call site switches modes.
     */
    public UnlockClickListener(TeamPreviewAdapter host, ImageView lockOverlay, TextView nameText,
                                TextView creditText, Button unlockButton, TextView orLabel,
                                Button upgradeButton, TextView orLabel2, Button subscribeButton,
                                int position) {
        this.mode = 0;
        this.host = host;
        this.lockOverlay = lockOverlay;
        this.nameText = nameText;
        this.creditText = creditText;
        this.unlockButton = unlockButton;
        this.orLabel = orLabel;
        this.upgradeButton = upgradeButton;
        this.orLabel2 = orLabel2;
        this.subscribeButton = subscribeButton;
        this.position = position;
    }

    /**
     * Mode 1. This one starts TextView, Button, ImageView, TextView.
     */
    public UnlockClickListener(TeamPreviewAdapter host, TextView nameText, Button unlockButton,
                                ImageView lockOverlay, TextView creditText, TextView orLabel,
                                Button upgradeButton, TextView orLabel2, Button subscribeButton,
                                int position) {
        this.mode = 1;
        this.host = host;
        this.nameText = nameText;
        this.unlockButton = unlockButton;
        this.lockOverlay = lockOverlay;
        this.creditText = creditText;
        this.orLabel = orLabel;
        this.upgradeButton = upgradeButton;
        this.orLabel2 = orLabel2;
        this.subscribeButton = subscribeButton;
        this.position = position;
    }


    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: { // Subscribe to unlock team preview
                // Open the YouTube channel so the user can subscribe
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.youtube.com/user/examplechannel?sub_confirmation=1"));
                // If no app can handle the intent, startActivity throws and none of the steps
                // below run.
                host.context.startActivity(intent);

                // Increment the subscription counter in SharedPreferences
                SharedPreferences.Editor editor = host.context.getSharedPreferences("pref", Context.MODE_PRIVATE).edit();
                // Read-modify-write of one key. An absent value counts as 0, so the first tap
                // stores 1, and each tap adds one.
                editor.putInt("subscribe", host.context.getSharedPreferences("pref", Context.MODE_PRIVATE).getInt("subscribe", 0) + 1);
                editor.apply();

                // Hide the locked content overlay UI elements for this slot
                lockOverlay.setVisibility(View.INVISIBLE);
                creditText.setVisibility(View.INVISIBLE);
                nameText.setVisibility(View.INVISIBLE);
                unlockButton.setVisibility(View.INVISIBLE);
                orLabel.setVisibility(View.INVISIBLE);
                upgradeButton.setVisibility(View.INVISIBLE);
                orLabel2.setVisibility(View.INVISIBLE);
                subscribeButton.setVisibility(View.INVISIBLE);

                // Record that this slot is now unlocked
                host.unlockedSlots.put(position, true);
                // unlockedSlots is keyed by the position captured at construction.
                return;
            }
            default: { // Unlock using 10 coins or watch rewarded ad to earn coins
                // The threshold equals the cost, so a balance of exactly 10 unlocks and leaves 0.
                if (host.getCoins() < 10) {
                    // Insufficient coins — offer a rewarded video to earn coins
                    if (host.rewardedAd.isLoaded()) {
                        // The callback writes its coin message into nameText and relabels
                        // unlockButton. It does not unlock the slot, so a later tap with enough
                        // coins spends them on the branch below.
                        CoinUnlockAdCallback callback = new CoinUnlockAdCallback(host, nameText, unlockButton);
                        host.rewardedAd.show(host.activity, callback);
                    } else {
                        // Rewarded ad not loaded yet
                        Handler handler = new Handler();
                        Toast.makeText(host.context, "Please wait !!!", Toast.LENGTH_SHORT).show();
                        // new Handler() binds to the calling thread's looper, here the click's UI
                        // thread. DeferredAction runs after 3000 ms.
                        handler.postDelayed(new DeferredAction(host), 3000L);
                    }
                } else {
                    // Sufficient coins — deduct 10 and unlock the slot immediately
                    host.addCoins(-10);
                    // INVISIBLE rather than GONE keeps each view's space, so the card does not
                    // reflow when the overlay disappears.
                    lockOverlay.setVisibility(View.INVISIBLE);
                    creditText.setVisibility(View.INVISIBLE);
                    nameText.setVisibility(View.INVISIBLE);
                    unlockButton.setVisibility(View.INVISIBLE);
                    orLabel.setVisibility(View.INVISIBLE);
                    upgradeButton.setVisibility(View.INVISIBLE);
                    orLabel2.setVisibility(View.INVISIBLE);
                    subscribeButton.setVisibility(View.INVISIBLE);
                    host.unlockedSlots.put(position, true);
                }
            }
        }
    }
}
