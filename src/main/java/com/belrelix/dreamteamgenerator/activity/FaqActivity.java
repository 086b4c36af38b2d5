/*
 * Shows a static help layout under a toolbar titled "How it works", and routes both the system
 * Back key and the toolbar's navigation arrow through one onBackPressed override.
 */
package com.belrelix.dreamteamgenerator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belrelix.dreamteamgenerator.R;

/**
 * "How it works" screen opened from the drawer. The text lives in the layout; Back and the toolbar
 * Up arrow both return to TabActivity.
 */
public class FaqActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // The drawer opened this screen on a cleared task, so TabActivity is started again as the
        // root of a fresh task.
        Intent intent = new Intent(this, TabActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);

        Toolbar toolbar = (Toolbar) findViewById(R.id.main_app_bar);
        // The getSupportActionBar calls below act on the toolbar installed here.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("How it works");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Set after setSupportActionBar, which puts its own navigation handler on the toolbar.
        // This listener replaces it, so the arrow takes the same path as Back.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
