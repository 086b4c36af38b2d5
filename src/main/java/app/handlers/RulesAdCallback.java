package app.handlers;

import android.graphics.Color;
import android.widget.Toast;

import com.belrelix.dreamteamgenerator.activity.CricketRulesActivity;

import app.ads.up;

/**
 * Ad callback for the cricket rules screen.
 */
public class RulesAdCallback extends x3.a_2 {

    public final CricketRulesActivity activity;

    public RulesAdCallback(CricketRulesActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a() {
        // Replaces the activity's interstitial and starts loading it. Load results are ignored by
        // the empty callback.
        activity.interstitialAd = new androidx.fragment.app.h_2(activity.getApplicationContext(), "ca-app-pub-0000000000000000/0000000000");
        x3.b_2 _loadCallback = new x3.b_2() {
            @Override
            public void a(j3.l_2 error) {
            }

            @Override
            public void b() {
            }
        };

        j3.d_2 _adRequest = new j3.d_2.a_2().a();
        activity.interstitialAd.q(_adRequest, _loadCallback);
    }

    @Override
    public void b(j3.a_2 error) {
        Toast.makeText(activity.getApplicationContext(), "Please try again after sometime !!!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void c() {
    }

    /**
     * Credits the reward amount, then switches the small-team button to its unlocked look and
     * label.
     */
    @Override
    public void d(up reward) {
        int amount = reward.g();
        activity.addCoins(amount);
        activity.createSmallTeamButton.setBackgroundColor(Color.parseColor("#16bc7d"));
        activity.createSmallTeamButton.setText("Get Small League Team");
    }
}
