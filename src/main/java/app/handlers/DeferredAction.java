/*
 * A Runnable that carries one of three deferred actions, chosen by kind. Kind 0 shows a centred
 * custom toast on the cricket rules screen. Kind 1 shows a short retry toast from the team preview
 * adapter. Kind 2 runs the football rules step, which either shows an interstitial ad or goes
 * straight to the football team preview. The constructor order does not match the kind values: the
 * adapter is kind 1 and the cricket activity is kind 0.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import app.melnofen.holder.TeamPreviewAdapter;
import app.lineup.RulesAdDismissedCallback;

import com.google.android.gms.ads.AdRequest;

import com.belrelix.dreamteamgenerator.R;
import com.belrelix.dreamteamgenerator.activity.CricketRulesActivity;
import com.belrelix.dreamteamgenerator.football.FootballRulesActivity;
import com.belrelix.dreamteamgenerator.football.FootballTeamPreviewActivity;

public final class DeferredAction implements Runnable {

    public final Object target;
    public final int kind;

    public DeferredAction(TeamPreviewAdapter target) {
        this.kind = 1;
        this.target = target;
    }

    public DeferredAction(CricketRulesActivity target) {
        this.kind = 0;
        this.target = target;
    }

    public DeferredAction(FootballRulesActivity target) {
        this.kind = 2;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CricketRulesActivity activity = (CricketRulesActivity) this.target;
                LayoutInflater inflater = activity.getLayoutInflater();
                // Inflated with a null parent, so layout parameters on the layout root are not
                // applied.
                View toastView = inflater.inflate(R.layout.activity_toast_custom_view, null);
                Context applicationContext = activity.getApplicationContext();
                // Built on the application context rather than on the activity itself.
                Toast toast = new Toast(applicationContext);
                toast.setView(toastView);
                toast.setDuration(Toast.LENGTH_LONG);
                // Offsets of 0 and 0 keep the toast exactly centred.
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                break;
            case 1:
                TeamPreviewAdapter adapter = (TeamPreviewAdapter) this.target;
                Toast.makeText(adapter.context, "Please retry !!!", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                FootballRulesActivity footballRulesActivity = (FootballRulesActivity) this.target;
                // When interstitialAd.isLoaded() is true, navigation is not started here and is left to the
                // dismissed callback.
                if (footballRulesActivity.interstitialAd.isLoaded()) {
                    footballRulesActivity.interstitialAd.show();
                    // Replaces any earlier listener on this ad, so the callback is bound to this
                    // activity.
                    footballRulesActivity.interstitialAd.setAdListener(new RulesAdDismissedCallback(footballRulesActivity));
                    break;
                } else {
                    // Requests a fresh ad so that a later run can find one loaded, then opens the
                    // preview without waiting for the load.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    footballRulesActivity.interstitialAd.loadAd(adRequest);
                    Intent previewIntent = new Intent(footballRulesActivity, FootballTeamPreviewActivity.class);
                    footballRulesActivity.startActivity(previewIntent);
                    break;
                }
        }
    }
}
