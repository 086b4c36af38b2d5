/*
 * Shows, as a vertical list, the teams the rules screen saved under "createPlayers.ser", and may
 * offer an in-app review when the user leaves. onCreate starts loading a rewarded ad and passes
 * it, together with the loaded list, to TeamPreviewAdapter. It then asks the Play review manager
 * for review info. onBackPressed launches the review flow only once reviewInfo has been set; while
 * it is null, back simply finishes the screen.
 */
package com.belrelix.dreamteamgenerator.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.melnofen.holder.TeamPreviewAdapter;
import app.handlers.ActionDispatcher;
import app.handlers.ReviewFlowListener;

import com.google.android.play.core.review.ReviewInfo;
import com.belrelix.dreamteamgenerator.R;
import com.belrelix.dreamteamgenerator.model.Team;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.List;

import app.storage.ObjectStorage;

import com.google.android.play.core.review.ReviewManagerFactory;

import com.google.android.play.core.review.ReviewManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public class CricketTeamPreviewActivity extends AppCompatActivity {
    public static final int unusedZero = 0;

    public ReviewManager reviewManager;
    /**
     * Stays null until assigned. Its value decides whether back launches the review flow or just
     * finishes.
     */
    public ReviewInfo reviewInfo ;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_preview);

        RewardedAd rewardedAd = new RewardedAd(CricketTeamPreviewActivity.this, "ca-app-pub-0000000000000000/1111111111");
        RewardedAdLoadCallback adListener = new RewardedAdLoadCallback() {

            @Override
            public void onRewardedAdLoaded() {
            }

            @Override
            public void onRewardedAdFailedToLoad(final LoadAdError adError) {

            }


        };

        rewardedAd.loadAd(new AdRequest.Builder().build(), adListener);

        // The file name must match the one CricketRulesActivity saves to, and the cast assumes the
        // stored object is a list of teams.
        List<Team> teams = (List<Team>)ObjectStorage.load(this, "createPlayers.ser");

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.teamsList);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CricketTeamPreviewActivity.this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets the rewarded ad while it may still be loading, because loadAd only
        // starts the request and both callbacks do nothing.
        TeamPreviewAdapter teamsAdapter = new TeamPreviewAdapter(CricketTeamPreviewActivity.this, rewardedAd, CricketTeamPreviewActivity.this, teams);
        recyclerView.setAdapter(teamsAdapter);

        reviewManager = ReviewManagerFactory.create(this);

        // Requested during onCreate because launching the review flow on back needs a ReviewInfo
        // to be available.
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(new ReviewFlowListener(this, 1));

    }



    @Override
    public void onBackPressed() {
        if(reviewInfo != null) {
            Task<Void> flow = reviewManager.launchReviewFlow(this, reviewInfo);
            flow.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new ReviewFlowListener(this, 0));
            flow.addOnCompleteListener(new ActionDispatcher(this));
        } else {
            finish();
        }
    }

}
