/*
 * Shows a loading dialog, sets up the toolbar and an empty vertical match list, then sends one
 * POST request for upcoming matches through a Volley queue. The request is built with a
 * MultiCallbackHandler and an ActionDispatcher, both created on this activity. Back returns to
 * TabActivity in a fresh task.
 */
package com.belrelix.dreamteamgenerator.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.ServerAddress;
import app.handlers.ActionDispatcher;
import app.handlers.ClickActionHandler;
import app.handlers.CricketMatchesRequest;
import app.handlers.MultiCallbackHandler;

import com.belrelix.dreamteamgenerator.R;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import com.android.volley.toolbox.Volley;

public class CricketTeamsViewActivity extends AppCompatActivity {
    public RecyclerView matchesList;
    public static final int unusedZero = 0;
    public ProgressDialog progressDialog;

    @Override
    public void onBackPressed() {
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so TabActivity becomes the
        // only screen.
        Intent intent = new Intent(this, TabActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The dialog is shown before the request is sent, and onCreate itself never dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.DKGRAY));
        progressDialog.setIndeterminate(false);
        progressDialog.setTitle("Loading ... ");
        progressDialog.setMessage("Please wait while we load upcoming matches !");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        Toolbar toolbar = (Toolbar) findViewById(R.id.main_app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Select Fixture");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ClickActionHandler(this));

        this.matchesList = (RecyclerView) findViewById(R.id.matchesList);
        this.matchesList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CricketTeamsViewActivity.this,
                LinearLayoutManager.VERTICAL, false);
        matchesList.setLayoutManager(linearLayoutManager);
        RequestQueue queue = Volley.newRequestQueue(this);
        // The Uri round trip adds no query parameters, so the request targets the string
        // ServerAddress.of returns, as parsed.
        String graphQLUrl = ServerAddress.of("https://www.dream11.com/graphql/query/pwa/shme-home-site-match-query");
        Uri builtUri = Uri.parse(graphQLUrl)
                .buildUpon()
                .build();


        // Formulate the request and handle the response.
        CricketMatchesRequest matchesFindRequest = new CricketMatchesRequest(CricketTeamsViewActivity.this, Request.Method.POST, builtUri.toString(),
                new MultiCallbackHandler(CricketTeamsViewActivity.this),
                new ActionDispatcher(CricketTeamsViewActivity.this)
        );

        // The queue and its threads stop once its one request has finished.
        queue.addRequestFinishedListener(finished -> queue.stop());
        // Adding the request starts the network call. The finished listener was registered first,
        // so it is already in place when this single request completes.
        queue.add(matchesFindRequest);
    }

}
