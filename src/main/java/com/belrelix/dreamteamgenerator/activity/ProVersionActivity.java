/*
 * Shows the Pro version layout under a titled toolbar, sends Back and the toolbar arrow through
 * one onBackPressed override, and hands clicks on its single button to ClickActionHandler.
 */
package com.belrelix.dreamteamgenerator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.handlers.ClickActionHandler;

import com.belrelix.dreamteamgenerator.R;

/**
 * "Pro version" screen. Its one button opens the store page of the Pro app; Back and the toolbar
 * Up arrow both return to TabActivity.
 */
public class ProVersionActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // Every caller opened this screen on a cleared task, so TabActivity is started again as
        // the root of a fresh task.
        Intent intent = new Intent(this, TabActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_version);

        Toolbar toolbar = (Toolbar) findViewById(R.id.main_app_bar);
        // The toolbar is installed first because the getSupportActionBar calls below act on it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Pro version");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Registered after setSupportActionBar so it replaces the navigation handler the support
        // action bar puts on the toolbar. The arrow then follows the same route as Back.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Kind 1 of the handler: opens the Pro app's store page.
        Button getProButton = (Button) findViewById(R.id.get_pro_btn);
        getProButton.setOnClickListener(new ClickActionHandler(this));
    }
}
