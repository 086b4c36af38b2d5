/*
 * Lists upcoming football fixtures fetched from a remote query. onCreate shows a progress dialog
 * that touches outside cannot close, then sets up the toolbar and a vertical RecyclerView. It then
 * posts one FootballMatchesRequest on a new Volley queue, passing this activity, an
 * ActionDispatcher and a MultiCallbackHandler to the request. Back press restarts TabActivity in a
 * cleared task.
 */
package com.belrelix.dreamteamgenerator.football;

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
import app.handlers.MultiCallbackHandler;
import app.handlers.MultiViewClickListener;

import app.lineup.FootballMatchesRequest;

import com.belrelix.dreamteamgenerator.R;
import com.belrelix.dreamteamgenerator.activity.TabActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import com.android.volley.toolbox.Volley;

public class FootballTeamsViewActivity extends AppCompatActivity {

    /**
     * onCreate gives this list a layout manager but no adapter.
     */
    public RecyclerView matchesList;

    /**
     * Shown at creation; nothing in this class dismisses it.
     */
    public ProgressDialog loadingDialog;

    @Override
    public void onBackPressed() {

        Intent intent = new Intent(FootballTeamsViewActivity.this, TabActivity.class);
        // NEW_TASK combined with CLEAR_TASK discards every screen in the task, so TabActivity
        // becomes the only one left.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        FootballTeamsViewActivity.this.finish();


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        loadingDialog = new ProgressDialog(this);
        // The dialog is styled and shown before the toolbar and list are set up.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.DKGRAY));
        loadingDialog.setIndeterminate(false);
        loadingDialog.setTitle("Loading ... ");
        loadingDialog.setMessage("Please wait while we load upcoming matches !");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();

        //Show Toolbar
        Toolbar tab_bar = (Toolbar) findViewById(R.id.main_app_bar);
        setSupportActionBar(tab_bar);
        getSupportActionBar().setTitle("Select Fixture");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tab_bar.setNavigationOnClickListener(new MultiViewClickListener(this));



        matchesList = findViewById(R.id.matchesList);
        matchesList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        matchesList.setLayoutManager(layoutManager);

        RequestQueue queue = Volley.newRequestQueue(this);
        // buildUpon().build() adds no parameters, so requestUrl is the parsed form of the string
        // that ServerAddress.of returns.
        Uri uri = Uri.parse(ServerAddress.of("https://www.dream11.com/graphql/query/pwa/shme-home-site-match-query"))
                .buildUpon().build();
        String requestUrl = uri.toString();
        // Request method 1 is POST
        // The queue and its threads stop once its one request has finished.
        queue.addRequestFinishedListener(finished -> queue.stop());
        queue.add(new FootballMatchesRequest(this,Request.Method.POST,requestUrl, new ActionDispatcher(this),new MultiCallbackHandler(this)));
    }
}
