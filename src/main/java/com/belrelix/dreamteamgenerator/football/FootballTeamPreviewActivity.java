/*
 * Shows the lineups saved by the football rules screen in a vertical list and offers an in-app
 * review when the user leaves. onCreate loads the stored list, binds it to TeamPreviewAdapter and
 * starts a review-flow request whose completion goes to ReviewFlowListener. On back press, the
 * review launches only if reviewInfo has been set; otherwise the screen just closes.
 */
package com.belrelix.dreamteamgenerator.football;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.MultiCallbackHandler;

import app.lineup.ReviewFlowListener;
import app.lineup.TeamPreviewAdapter;

import app.storage.ObjectStorage;

import com.google.android.play.core.review.ReviewInfo;
import com.belrelix.dreamteamgenerator.R;
import com.belrelix.dreamteamgenerator.model.Team;

import com.google.android.play.core.review.ReviewManagerFactory;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import com.google.android.play.core.review.ReviewManager;

import java.util.List;

public class FootballTeamPreviewActivity extends AppCompatActivity {


    /**
     * Read by checkForInAppReview; while it is null, pressing back finishes the screen without a
     * review.
     */
    public ReviewInfo reviewInfo;

    public ReviewManager reviewManager;




    @Override
    public void onBackPressed() {
        // Back Button Pressed !

       this.checkForInAppReview();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_football_team_preview);


        // The file name must match the one FootballRulesActivity saves under.
        List<Team> teams = (List<Team>) ObjectStorage.load(FootballTeamPreviewActivity.this, "createFootballPlayers.ser");

        RecyclerView teamsList = findViewById(R.id.teamsList);
        teamsList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        teamsList.setLayoutManager(layoutManager);
        TeamPreviewAdapter teamsAdapter = new TeamPreviewAdapter(this,teams);
        teamsList.setAdapter(teamsAdapter);

        reviewManager = ReviewManagerFactory.create(this);
        reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener(this, 0));




    }


    //This method is used to check for in-app review
    private void checkForInAppReview(){
        if(reviewInfo != null){
            Task<Void> flow = reviewManager.launchReviewFlow(this, reviewInfo);
            // Failures are delivered on the main thread to MultiCallbackHandler, and completion
            // goes to ReviewFlowListener with mode 1. This branch does not call finish itself.
            flow.addOnFailureListener(TaskExecutors.MAIN_THREAD, new MultiCallbackHandler(this));
            flow.addOnCompleteListener(new ReviewFlowListener(this,1));


        }else{
            finish();
        }
    }


}
