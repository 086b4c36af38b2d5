package com.belrelix.dreamteamgenerator.activity;

import android.os.Bundle;

import androidx.fragment.app.h_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.melnofen.holder.TeamPreviewAdapter;
import app.handlers.ActionDispatcher;
import app.handlers.ReviewFlowListener;

import callback.AdLoadCallback;

import compat.CompatActivity;

import com.google.android.play.core.review.ReviewInfo;
import com.belrelix.dreamteamgenerator.R;
import com.belrelix.dreamteamgenerator.model.Team;

import ads.AdRequest;
import ads.LoadAdError;

import java.util.List;

import storage.ObjectStorage;

import factory.ReviewManagerFactory;

import review.ReviewManager;

import tasks.Task;
import tasks.TaskExecutors;

public class CricketTeamPreviewActivity extends CompatActivity {
    public static final int unusedZero = 0;

    public ReviewManager reviewManager;
    public ReviewInfo reviewInfo ;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_preview);

        h_2 interstitialAd = new h_2(CricketTeamPreviewActivity.this, "ca-app-pub-0000000000000000/1111111111");
        AdLoadCallback adListener = new AdLoadCallback() {

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(final LoadAdError adError) {

            }


        };

        interstitialAd.q(new AdRequest.Builder().build(), adListener);

        // Reads the team list stored under "createPlayers.ser" by the rules screen's filter task.
        List<Team> teams = (List<Team>)ObjectStorage.readObject(this, "createPlayers.ser");

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.teamsList);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CricketTeamPreviewActivity.this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        TeamPreviewAdapter teamsAdapter = new TeamPreviewAdapter(CricketTeamPreviewActivity.this, interstitialAd, CricketTeamPreviewActivity.this, teams);
        recyclerView.setAdapter(teamsAdapter);

        reviewManager = ReviewManagerFactory.create(this);

        // Review info is requested at start so it may be ready by the time back is pressed.
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(new ReviewFlowListener(this, 1));

    }



    @Override
    public void onBackPressed() {
        // Without review info, back just finishes. Otherwise the review flow runs first and its
        // listeners take over.
        if(reviewInfo != null) {
            Task<Void> flow = reviewManager.launchReviewFlow(this, reviewInfo);
            flow.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new ReviewFlowListener(this, 0));
            flow.addOnCompleteListener(new ActionDispatcher(this));
        } else {
            finish();
        }
    }

}
