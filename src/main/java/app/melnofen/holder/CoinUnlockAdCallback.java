package app.melnofen.holder;

import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.up;

/**
 * Used by UnlockClickListener when the balance is below 10. It credits coins but never unlocks a
 * slot itself.
 */
public class CoinUnlockAdCallback extends x3.a_2 {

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
    public void a() {
        // After the swap, the next unlock tap checks the new object, not the one that was shown.
        host.fragmentManager = new androidx.fragment.app.h_2(host.activity, "ca-app-pub-0000000000000000/0000000000");
        // Both load callbacks are empty, so load success or failure is not reported.
        x3.b_2 adLoadCallback = new x3.b_2() {
            @Override
            public void b() {
            }

            @Override
            public void a(j3.l_2 error) {
            }
        };

        host.fragmentManager.q(new j3.d_2.a_2().a(), adLoadCallback);
    }

    @Override
    public void b(j3.a_2 error) {
        Toast.makeText(host.context, "Please try again after sometime !!!", Toast.LENGTH_SHORT).show();
    }

    // Credit the reward to the coin balance and offer the coin unlock
    @Override
    public void d(up rewardItem) {
        host.addCoins(rewardItem.g());
        // The balance is read back after the add, so the text shows the new total.
        coinsText.setText(new StringBuilder().append("You have ").append(host.getCoins()).append(" coins.").toString());
        unlockButton.setText("Unlock Team (10 coins)");
        unlockButton.setBackgroundColor(Color.parseColor("#F5A623"));
    }

    @Override
    public void c() {
    }
}
