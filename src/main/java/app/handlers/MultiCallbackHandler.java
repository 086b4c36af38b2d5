/*
 * Gathers the network, task and update callbacks of several screens into one class: each
 * constructor records its activity as target and a mode from 0 to 5. Only onErrorResponse branches
 * on mode, showing a connection toast for the cricket players screen and a restart toast
 * otherwise. Every other callback casts target to one fixed activity: onResponse fills the cricket
 * match list, onSuccess starts an in-app update on the tab screen, onFailure closes the football
 * preview, and onComplete finishes sign-in on the login screen. Each instance therefore has to be
 * handed only to callbacks whose cast matches the activity it was built with.
 */
package app.handlers;

import android.content.IntentSender;
import android.util.Log;
import android.widget.Toast;

import app.melnofen.holder.MatchesAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.belrelix.dreamteamgenerator.activity.CricketPlayersViewActivity;
import com.belrelix.dreamteamgenerator.activity.CricketTeamsViewActivity;
import com.belrelix.dreamteamgenerator.activity.LoginActivity;
import com.belrelix.dreamteamgenerator.activity.TabActivity;
import com.belrelix.dreamteamgenerator.football.FootballTeamPreviewActivity;
import com.belrelix.dreamteamgenerator.football.FootballTeamsViewActivity;
import com.belrelix.dreamteamgenerator.model.matches.Edge;
import com.belrelix.dreamteamgenerator.model.matches.Fixtures;

import java.util.List;

public final class MultiCallbackHandler implements Response.ErrorListener, Response.Listener, OnCompleteListener, OnSuccessListener, OnFailureListener {

    /**
     * Set once by the constructor that matched the activity type; read only by onErrorResponse.
     */
    public final int mode;
    public final Object target;

    public MultiCallbackHandler(CricketPlayersViewActivity activity) {
        this.mode = 0;
        this.target = activity;
    }

    public MultiCallbackHandler(CricketTeamsViewActivity activity) {
        this.mode = 1
        ;
        this.target = activity;
    }

    public MultiCallbackHandler(LoginActivity loginActivity) {
        this.mode = 2;
        this.target = loginActivity;
    }

    public MultiCallbackHandler(TabActivity activity) {
        this.mode = 3;
        this.target = activity;
    }

    public MultiCallbackHandler(FootballTeamPreviewActivity activity) {
        this.mode = 4;
        this.target = activity;
    }

    public MultiCallbackHandler(FootballTeamsViewActivity activity) {
        this.mode = 5;
        this.target = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Mode 0 is the cricket players screen; the default branch casts target to
        // FootballTeamsViewActivity, which only the mode 5 constructor supplies.
        switch (mode) {
            case 0 : {
                CricketPlayersViewActivity activity = (CricketPlayersViewActivity) this.target;
                Toast.makeText(activity, "Please check your internet connection and try again !!!", Toast.LENGTH_LONG).show();
                break;
            }
            default : {
                FootballTeamsViewActivity activity = (FootballTeamsViewActivity) this.target;
                Toast.makeText(activity,"Error - Please restart app !!!", Toast.LENGTH_LONG).show();
                break;
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        // Mode is not checked here: target is cast to CricketTeamsViewActivity, which only the
        // mode 1 constructor supplies, and response is expected to be the raw JSON string.
        CricketTeamsViewActivity activity = ((CricketTeamsViewActivity) this.target);
        String responseString = (String) response;
        Gson gson = new GsonBuilder().create();
        try {
            // Any exception from parsing, or from a null level in the getData to getEdges chain,
            // lands in the catch and leaves the list without a new adapter.
            Fixtures fixtures = gson.fromJson(responseString, Fixtures.class);
            List<Edge> edges = fixtures.getData().getSite().getMatches().getEdges();
            MatchesAdapter matchesAdapter = new MatchesAdapter(activity, edges,"cricket");
            activity.matchesList.setAdapter(matchesAdapter);
        }catch (Exception e){
            Toast.makeText(activity,"Please check your internet connection and try again !!!",Toast.LENGTH_LONG).show();
        }
        // Dismissed after both the success and the failure path, so the progress dialog closes
        // whether or not parsing succeeded.
        activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(Object result) {
        TabActivity activity = ((TabActivity) this.target);
        AppUpdateInfo updateInfo = (AppUpdateInfo) result;
        // start the update flow when an update is available and allowed
        if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                // The flow reports back to the tab activity with request code 11; if its intent
                // cannot be sent, the stack trace is printed and no retry follows.
                activity.appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, activity, 11);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Exception exception) {
        // Any failure closes the football team preview screen; the exception itself is not
        // inspected.
        FootballTeamPreviewActivity activity = (FootballTeamPreviewActivity) this.target;
        activity.finish();
    }

    @Override
    public void onComplete(Task task) {
        LoginActivity activity = (LoginActivity) this.target;
        // On success, navigation uses firebaseAuth.getCurrentUser(). On failure, the error from task.getException() is
        // logged, a toast is shown, and the login screen stays.
        if (task.isSuccessful()) {
            Log.d("LoginActivity", "signInWithCredential:success");
            activity.navigateToTabsIfSignedIn(activity.firebaseAuth.getCurrentUser());
        } else {
            Log.w("LoginActivity", "signInWithCredential:failure", task.getException());
            Toast.makeText(activity, "Authentication Failed.", Toast.LENGTH_SHORT).show();
        }
    }
}
