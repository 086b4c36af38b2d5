/*
 * A Runnable with three actions selected by kind. The cricket constructor takes kind from the
 * caller: 0 shows a short retry toast, and 1 either shows a loaded interstitial or requests
 * another ad and opens the cricket preview. The football constructor fixes kind 2, which shows a
 * centred custom toast.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.belrelix.dreamteamgenerator.R;
import com.google.android.gms.ads.AdRequest;
import com.belrelix.dreamteamgenerator.activity.CricketRulesActivity;
import com.belrelix.dreamteamgenerator.activity.CricketTeamPreviewActivity;
import com.belrelix.dreamteamgenerator.football.FootballRulesActivity;

public final class RetryOrNavigateTask implements Runnable {

    public final Object target;
    public final int kind;

    /**
     * Callers must pass 0 or 1; any other value reaches the default branch, which casts the target
     * to FootballRulesActivity.
     */
    public RetryOrNavigateTask(CricketRulesActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public RetryOrNavigateTask(FootballRulesActivity target) {
        this.kind = 2;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CricketRulesActivity activity = (CricketRulesActivity) this.target;
                Context context = activity.getApplicationContext();
                Toast.makeText(context, "Please retry !!!", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                CricketRulesActivity cricketActivity = (CricketRulesActivity) this.target;
                // Same branching as the football path: navigate directly only when interstitialAd.isLoaded()
                // is false, after asking for another ad.
                if (cricketActivity.interstitialAd.isLoaded()) {
                    cricketActivity.interstitialAd.show();
                    // Navigation then happens in NavigateToPreviewCallback.onAdClosed, which also
                    // requests the next ad.
                    cricketActivity.interstitialAd.setAdListener(new NavigateToPreviewCallback(cricketActivity));
                } else {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    cricketActivity.interstitialAd.loadAd(adRequest);
                    Intent previewIntent = new Intent(cricketActivity, CricketTeamPreviewActivity.class);
                    cricketActivity.startActivity(previewIntent);
                }
                break;
            default:
                FootballRulesActivity footballActivity = (FootballRulesActivity) this.target;
                LayoutInflater inflater = footballActivity.getLayoutInflater();
                // Null parent, so the root's layout parameters are not applied.
                View toastLayout = inflater.inflate(R.layout.activity_toast_custom_view, null);
                Toast toast = new Toast(footballActivity.getApplicationContext());
                toast.setView(toastLayout);
                toast.setDuration(Toast.LENGTH_LONG);
                // Centred with zero offset, the same as the cricket toast in DeferredAction.
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                break;
        }
    }
}
