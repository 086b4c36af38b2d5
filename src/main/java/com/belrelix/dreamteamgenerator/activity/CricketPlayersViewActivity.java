/*
 * Shows one match's players in a vertical list, loads them with a POST request whose body carries
 * the tour and match ids from the launching intent, and checks every change of the user's picks
 * against team-building rules. onCreate shows a loading dialog, sets up the list and calls
 * fetchPlayers with the SELECTED_BY order. The response goes to PlayersLoadCallback and errors go
 * to MultiCallbackHandler. onSelectionChanged recounts the picks by role and by squad, updates the
 * badges and the total, and enables the next button only when every rule holds.
 */
package com.belrelix.dreamteamgenerator.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.ServerAddress;
import app.handlers.MultiCallbackHandler;
import app.handlers.MultiDialogClickListener;
import app.handlers.MultiViewClickListener;
import app.handlers.PlayerTypeHelper;
import app.handlers.PlayersLoadCallback;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.belrelix.dreamteamgenerator.R;
import com.belrelix.dreamteamgenerator.model.players.Player;

import com.amulyakhare.textdrawable.TextDrawable;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import app.listeners.PlayerSelectionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import util.DensityUtils;

import ru.nikartm.support.ImageBadgeView;

import com.android.volley.RequestQueue;

public class CricketPlayersViewActivity extends AppCompatActivity implements PlayerSelectionListener {

    public static final int DEFAULT_FLAG = 0;
    public ProgressDialog loadingDialog;
    public String tourId;
    /**
     * Holds the chosen players only while the current selection passes every rule in
     * onSelectionChanged; otherwise it is emptied, so a non-empty list means a valid team.
     */
    public ArrayList<Player> selectedPlayers;
    public RecyclerView playersList;
    public Button nextButton, totalSelectedButton;
    public ImageBadgeView wicketKeeperBadge, batsmanBadge, allRounderBadge, bowlerBadge, teamABadge, teamBBadge;
    /**
     * Comes from the intent extra of the same name; index 0 is compared with a squad name, and
     * indices 1 and 3 are loaded as the two flag images.
     */
    public String[] teamAndFlagInfo;
    /**
     * ownSquadName starts null and is set once, by the first non-empty selection change, and is
     * never reset, so it fixes which squad the teamA badge counts.
     */
    public String matchId,ownSquadName;

    /**
     * Receives the whole current selection, so every count is rebuilt from scratch. An empty map
     * zeroes the total and all six badges and returns early, leaving ownSquadName and the flag
     * images as they were.
     */
    @Override
    public void onSelectionChanged(Map<Integer, Player> selectedPlayersMap, String squadName) {
        if (selectedPlayersMap.isEmpty()) {
            totalSelectedButton.setText("0");
            wicketKeeperBadge.setBadgeValue(0);
            batsmanBadge.setBadgeValue(0);
            allRounderBadge.setBadgeValue(0);
            bowlerBadge.setBadgeValue(0);
            teamABadge.setBadgeValue(0);
            teamBBadge.setBadgeValue(0);
            return;
        }
        int keeperCount = 0, batCount = 0, allCount = 0, bowlCount = 0,squadACount=0,squadBCount=0;
        // On the first non-empty selection the given squad becomes team A; if it matches index 0,
        // ignoring case, the flags keep their order, otherwise they are swapped so teamABadge
        // shows that squad's flag.
        if (ownSquadName == null) {
            ownSquadName = squadName;
            if (teamAndFlagInfo[0].equalsIgnoreCase(squadName)) {
                Glide.with(CricketPlayersViewActivity.this).load(teamAndFlagInfo[1]).into(teamABadge);
                Glide.with(CricketPlayersViewActivity.this).load(teamAndFlagInfo[3]).into(teamBBadge);
            } else {
                Glide.with(CricketPlayersViewActivity.this).load(teamAndFlagInfo[3]).into(teamABadge);
                Glide.with(CricketPlayersViewActivity.this).load(teamAndFlagInfo[1]).into(teamBBadge);
            }
        }
        for (Map.Entry<Integer, Player> stringPlayerEntry : selectedPlayersMap.entrySet()) {
            //Loop through the players and count each type of players selected
            Player player = stringPlayerEntry.getValue();
            // This comparison is case-sensitive, unlike the flag check above; every player outside
            // ownSquadName counts for team B.
            if (player.getSquad().getName().equals(ownSquadName)){
                squadACount++;
            }else{
                squadBCount++;
            }
            // The four checks are independent, so a player with more than one type adds to several
            // counts and the role totals can exceed the selection size.
            if (PlayerTypeHelper.hasType(player, "WK")) {
                ++keeperCount;
            }
            if (PlayerTypeHelper.hasType(player, "BAT")) {
                ++batCount;
            }
            if (PlayerTypeHelper.hasType(player, "ALL")) {
                ++allCount;
            }
            if (PlayerTypeHelper.hasType(player, "BOWL")) {
                ++bowlCount;
            }
        }
        // Role counts of 1, 4, 2, 3 pass these minimums, while 1, 4, 2, 2 fail on bowlers.
        final boolean isMinCountPlayersSelected =
                (keeperCount >= 1 &&
                        batCount >= 3 &&
                        allCount >= 1 &&
                        bowlCount >= 3);
        // Each squad also needs at least four picks and the total must be 13 to 22. Example: 5
        // from team A plus 8 from team B gives 13 and passes; 3 plus 10 also gives 13 but fails
        // because team A has fewer than four.
        if (squadACount>3 && squadBCount>3 && selectedPlayersMap.size()>12 && selectedPlayersMap.size()<23 && isMinCountPlayersSelected) {
            nextButton.setEnabled(true);
            nextButton.setBackgroundColor(Color.parseColor("#00BCD4"));
            selectedPlayers.clear();
            selectedPlayers.addAll(selectedPlayersMap.values());
        } else {
            nextButton.setEnabled(false);
            nextButton.setBackgroundColor(getResources().getColor(R.color.light_grey));
            selectedPlayers.clear();
        }
        totalSelectedButton.setText(String.valueOf(selectedPlayersMap.entrySet().size()));
        // Each badge gets a fresh builder.
        TextDrawable.Builder wkConfig = TextDrawable.builder();
        Context applicationContext = this.getApplicationContext();
        wkConfig.textColor = Color.WHITE;
        wkConfig.font = Typeface.DEFAULT;
        wkConfig.fontSize = DensityUtils.dpToPx(applicationContext, 14.0F);
        wkConfig.bold = true;
        wkConfig.upperCase = true;
        // The label is drawn on the primary color and the count is shown as the badge value; the
        // batsman, all-rounder and bowler badges below repeat this with their own labels.
        TextDrawable drawable = wkConfig.build("WK", getResources().getColor(R.color.colorPrimary));
        wicketKeeperBadge.setBackgroundDrawable(drawable);
        wicketKeeperBadge.setBadgeValue(keeperCount);

        TextDrawable.Builder batConfig = TextDrawable.builder();
        batConfig.textColor = Color.WHITE;
        batConfig.font = Typeface.DEFAULT;
        batConfig.fontSize = DensityUtils.dpToPx(applicationContext, 14.0F);
        batConfig.bold = true;
        batConfig.upperCase = true;
        TextDrawable drawable2 = batConfig.build("BAT", getResources().getColor(R.color.colorPrimary));
        batsmanBadge.setBackgroundDrawable(drawable2);
        batsmanBadge.setBadgeValue(batCount);

        TextDrawable.Builder allConfig = TextDrawable.builder();
        allConfig.textColor = Color.WHITE;
        allConfig.font = Typeface.DEFAULT;
        allConfig.fontSize = DensityUtils.dpToPx(applicationContext, 14.0F);
        allConfig.bold = true;
        allConfig.upperCase = true;
        TextDrawable drawable3 = allConfig.build("ALL", getResources().getColor(R.color.colorPrimary));
        allRounderBadge.setBackgroundDrawable(drawable3);
        allRounderBadge.setBadgeValue(allCount);

        TextDrawable.Builder bowlConfig = TextDrawable.builder();
        bowlConfig.textColor = Color.WHITE;
        bowlConfig.font = Typeface.DEFAULT;
        bowlConfig.fontSize = DensityUtils.dpToPx(applicationContext, 14.0F);
        bowlConfig.bold = true;
        bowlConfig.upperCase = true;
        TextDrawable drawable4 = bowlConfig.build("BOWL", getResources().getColor(R.color.colorPrimary));
        bowlerBadge.setBackgroundDrawable(drawable4);
        bowlerBadge.setBadgeValue(bowlCount);
        teamABadge.setBadgeValue(squadACount);
        teamBBadge.setBadgeValue(squadBCount);
    }

    /**
     * The dialog is shown before any views are looked up, so it is up while the request runs;
     * nothing in this method dismisses it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_players_view);
        loadingDialog = new ProgressDialog(this);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.DKGRAY));
        loadingDialog.setIndeterminate(false);
        loadingDialog.setTitle("Loading ... ");
        loadingDialog.setMessage("Please wait while we load players profile !");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();

        selectedPlayers = new ArrayList<>();
        Toolbar toolbar = (Toolbar) findViewById(R.id.main_app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Select Players");
        getSupportActionBar().setHomeButtonEnabled(true);
        // getBody reads tourId and matchId when it builds the request, so they must be set before
        // fetchPlayers; a missing extra leaves them null.
        Intent intent = getIntent();
        tourId = intent.getStringExtra("tourId");
        matchId = intent.getStringExtra("matchId");
        teamAndFlagInfo = intent.getStringArrayExtra("teamAndFlagInfo");
        playersList = (RecyclerView) findViewById(R.id.playersList);
        playersList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        playersList.setLayoutManager(layoutManager);
        // The request is issued before the buttons and badges are looked up. Those fields must be
        // set before onSelectionChanged runs, because it uses them without null checks.
        fetchPlayers("SELECTED_BY");
        nextButton = (Button) findViewById(R.id.btn_next);
        totalSelectedButton = (Button) findViewById(R.id.totalSelectedBtn);
        wicketKeeperBadge = (ImageBadgeView) findViewById(R.id.wk_badge);
        batsmanBadge = (ImageBadgeView) findViewById(R.id.bat_badge);
        allRounderBadge = (ImageBadgeView) findViewById(R.id.all_badge);
        bowlerBadge = (ImageBadgeView) findViewById(R.id.bowl_badge);
        teamABadge = (ImageBadgeView) findViewById(R.id.teamA);
        teamBBadge = (ImageBadgeView) findViewById(R.id.teamB);
        nextButton.setOnClickListener(new MultiViewClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_app, menu);
        return true;
    }

    /**
     * action_pro starts the other screen with NEW_TASK and CLEAR_TASK, which clears the existing
     * task, then finishes; after the break the superclass result is still returned. action_order
     * opens a two-item sort dialog whose clicks go to MultiDialogClickListener.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_pro: {
                Intent intent = new Intent(this, ProVersionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
            }
            case R.id.action_order: {
                AlertDialog.Builder builder = new AlertDialog.Builder(this , R.style.MyDialogTheme);
                builder.setTitle("Sort Players By - ");
                String[] items = new String[]{"Selected By", "Match Points"};
                builder.setItems(items, new MultiDialogClickListener(this));
                AlertDialog dialog = builder.create();
                dialog.show();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Makes a new request queue on each call, so every sort change sends a fresh POST;
     * sortingOrder is not sent in the body but is passed to PlayersLoadCallback along with the
     * response.
     */
    public final void fetchPlayers(String sortingOrder) {
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        Uri.Builder builder = Uri.parse(ServerAddress.of("https://www.dream11.com/graphql/query/pwa/shme-create-team-query")).buildUpon();
        String url = builder.build().toString();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new PlayersLoadCallback(this, sortingOrder), new MultiCallbackHandler(this)) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> params = new HashMap<>();
                params.put("Accept", "*/*");
                params.put("content-type", "application/json");
                return params;
            }

            @Override
            public byte[] getBody() {
                // tourId and matchId are appended without quotes because the query declares them
                // as Int!. Example: tourId 123 and matchId 456 yield "tourId": 123 and "matchId":
                // 456, and a null field is written as the text null.
                StringBuilder paramsBuilder = new StringBuilder("{\n    \"query\": \"query ShmeCreateTeamQuery( $site: String! $tourId: Int! $teamId: Int = -1 $matchId: Int!) { site(slug: $site) { tour(id: $tourId) { match(id: $matchId) { id players(teamId: $teamId) { artwork { src } credits id name points lineupStatus { status text } statistics { selectionRate role { id selectionRate } } squad { name } type { id name }  } tour { id } } } } }\",\n    \"variables\": {\n        \"tourId\": ");
                paramsBuilder.append(tourId).append(",\n        \"matchId\": ");
                paramsBuilder.append(matchId);
                paramsBuilder.append(",\n        \"teamId\": null,\n        \"site\": \"cricket\"\n    }\n}");
                return paramsBuilder.toString().getBytes();
            }
        };
        // The queue and its threads stop once its one request has finished.
        requestQueue.addRequestFinishedListener(finished -> requestQueue.stop());
        // The stop listener is registered before the request is queued, so it is in place by the
        // time the request finishes.
        requestQueue.add(stringRequest);
    }
}
