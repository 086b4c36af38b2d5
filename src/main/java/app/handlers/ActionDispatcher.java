/*
 * Routes asynchronous callbacks from Volley requests and Play tasks back to one of five
 * activities, with behaviour chosen by an integer kind fixed in the constructor. Each constructor
 * pairs one activity type with one kind. Each callback casts target to the type it expects, so an
 * instance must only be registered for the callback that matches its constructor. Volley errors
 * show a toast, a Volley string response fills the football matches list, an update-info success
 * may start an update flow, and task completion finishes the cricket preview activity.
 */
package app.handlers;

import android.content.IntentSender;
import android.widget.Toast;

import app.melnofen.holder.MatchesAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.belrelix.dreamteamgenerator.activity.CricketTeamPreviewActivity;
import com.belrelix.dreamteamgenerator.activity.CricketTeamsViewActivity;
import com.belrelix.dreamteamgenerator.activity.TabActivity;
import com.belrelix.dreamteamgenerator.football.FootballPlayersViewActivity;
import com.belrelix.dreamteamgenerator.football.FootballTeamsViewActivity;
import com.belrelix.dreamteamgenerator.model.matches.Edge;
import com.belrelix.dreamteamgenerator.model.matches.Fixtures;

import java.util.List;
import java.util.Objects;

public final class ActionDispatcher implements OnCompleteListener, Response.ErrorListener, OnSuccessListener, Response.Listener {

    /**
     * Held as Object so one class can serve all five activities; kind says which cast is valid.
     */
    public final Object target;
    /**
     * Set to a value from 0 to 4 by the constructors, but only onErrorResponse reads it; the other
     * callbacks assume a single activity type.
     */
    public final int kind;

    public ActionDispatcher(CricketTeamPreviewActivity target) {
        this.kind = 0;
        this.target = target;
    }

    public ActionDispatcher(CricketTeamsViewActivity target) {
        this.kind = 1;
        this.target = target;
    }

    public ActionDispatcher(TabActivity target) {
        this.kind = 2;
        this.target = target;
    }

    public ActionDispatcher(FootballPlayersViewActivity target) {
        this.kind = 3;
        this.target = target;
    }

    public ActionDispatcher(FootballTeamsViewActivity target) {
        this.kind = 4;
        this.target = target;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Kind 1 gets a connectivity message, and default assumes the target is a
        // FootballPlayersViewActivity, which holds for kind 3.
        switch (this.kind) {
            case 1:
                CricketTeamsViewActivity activity = (CricketTeamsViewActivity) this.target;
                Objects.requireNonNull(activity);
                Toast.makeText(activity, "Please check your internet connection and try again !!!", Toast.LENGTH_LONG).show();
                break;
            default:
                FootballPlayersViewActivity footballActivity = (FootballPlayersViewActivity) this.target;
                Objects.requireNonNull(footballActivity);
                Toast.makeText(footballActivity, "Error - Please try again after sometime !!!", Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void onResponse(Object response) {
        // Assumes the instance came from the FootballTeamsViewActivity constructor (kind 4) and
        // that the request delivered a String body.
        FootballTeamsViewActivity activity = (FootballTeamsViewActivity) this.target;
        String payload = (String) response;
        Objects.requireNonNull(activity);
        Gson gson = new GsonBuilder().create();
        try {
            // Any failure while parsing or walking data, site, matches and edges, such as a
            // missing level in the JSON, is caught below and shown as a restart toast.
            Fixtures fixtures = gson.fromJson(payload, Fixtures.class);
            List<Edge> edges = fixtures.getData().getSite().getMatches().getEdges();
            MatchesAdapter adapter = new MatchesAdapter(activity, edges, "football");
            activity.matchesList.setAdapter(adapter);
        } catch (Exception e) {
            Toast.makeText(activity, "Error - Please restart app !!!", Toast.LENGTH_LONG).show();
        }
        // Runs after both success and failure, so the loading dialog is closed either way.
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(Object result) {
        TabActivity activity = (TabActivity) this.target;
        AppUpdateInfo update = (AppUpdateInfo) result;
        Objects.requireNonNull(activity);
        // Acts only when updateAvailability() returns 3. Request code 11 comes back to the activity's result
        // handler.
        if (update.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            try {
                // IMMEDIATE requests the blocking update flow; a SendIntentException is only
                // logged, and the activity carries on as it was.
                activity.appUpdateManager.startUpdateFlowForResult(update, AppUpdateType.IMMEDIATE, activity, 11);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        // Finishes the preview activity whatever the task outcome, because onComplete fires on
        // success and on failure alike.
        CricketTeamPreviewActivity activity = (CricketTeamPreviewActivity) this.target;
        activity.finish();
    }
}
