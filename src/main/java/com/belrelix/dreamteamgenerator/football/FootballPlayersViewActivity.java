/*
 * Shows the player pool of one football match so the user can pick a team, and checks each pick
 * against the team rules. onCreate reads the tour id, match id and team/flag array from the
 * intent, sets up the list and calls fetchPlayers, which posts a GraphQL query and hands the
 * response to PlayersLoadCallback along with a sort key. onSelectionChanged, the
 * PlayerSelectionListener hook, receives the whole current selection, recounts positions and
 * per-squad totals, refreshes the badges and enables the next button only for a valid team. The
 * sort dialog and the next button each get a listener built around this activity.
 */
package com.belrelix.dreamteamgenerator.football;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.ServerAddress;
import app.handlers.ActionDispatcher;
import app.handlers.MultiDialogClickListener;
import app.handlers.MultiViewClickListener;
import app.handlers.PlayerTypeHelper;
import app.handlers.PlayersLoadCallback;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.belrelix.dreamteamgenerator.R;
import com.belrelix.dreamteamgenerator.activity.ProVersionActivity;
import com.belrelix.dreamteamgenerator.model.players.Player;

import com.amulyakhare.textdrawable.TextDrawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.listeners.PlayerSelectionListener;

import ru.nikartm.support.ImageBadgeView;

import util.DensityUtils;

/**
 * The view fields are found in onCreate and read in onSelectionChanged, so selection events are
 * expected only after onCreate has run.
 */
public class FootballPlayersViewActivity extends AppCompatActivity
        implements PlayerSelectionListener {

    /**
     * Badge value used to blank every badge when the selection is empty.
     */
    public static final int NO_SELECTION = 0;
    public ProgressDialog loadingDialog;
    /**
     * Holds a copy of the selection only while it passes the team rules, and is emptied as soon as
     * it does not.
     */
    public ArrayList<Player> selectedPlayers;
    public RecyclerView playersList;
    public String matchId;

    public String tourId;
    /**
     * The squad counted as team A, fixed by the first non-empty selection.
     */
    public String selectedSquad;
    public Button nextButton;
    public Button totalSelectedButton;
    public ImageBadgeView goalkeeperBadge;
    public ImageBadgeView defenderBadge;
    public ImageBadgeView midfielderBadge;
    public ImageBadgeView strikerBadge;
    public ImageBadgeView teamABadge;
    public ImageBadgeView teamBBadge;
    /**
     * Index 0 is compared with a squad name, while entries 1 and 3 are loaded by Glide as the two
     * team badge images.
     */
    public String[] teamAndFlagInfo;

    @Override
    public void onSelectionChanged(Map<Integer, Player> selectedPlayers, String selectedSquad) {
        // An empty selection zeroes the total and all six badges and returns before any counting
        // or rule checks.
        if (selectedPlayers.isEmpty()) {
            totalSelectedButton.setText("0");
            goalkeeperBadge.setBadgeValue(NO_SELECTION);
            defenderBadge.setBadgeValue(NO_SELECTION);
            midfielderBadge.setBadgeValue(NO_SELECTION);
            strikerBadge.setBadgeValue(NO_SELECTION);
            teamABadge.setBadgeValue(NO_SELECTION);
            teamBBadge.setBadgeValue(NO_SELECTION);
            return;
        }

        // Only the first non-empty selection sets the team A squad, and nothing in this method
        // resets it. If that squad matches index 0, image 1 goes on the team A badge and image 3
        // on team B; otherwise the two images swap.
        if (this.selectedSquad == null) {
            this.selectedSquad = selectedSquad;
            if (teamAndFlagInfo[0].equalsIgnoreCase(selectedSquad)) {
                Glide.with(this).load(teamAndFlagInfo[1]).into(teamABadge);
                Glide.with(this).load(teamAndFlagInfo[3]).into(teamBBadge);
            } else {
                Glide.with(this).load(teamAndFlagInfo[3]).into(teamABadge);
                Glide.with(this).load(teamAndFlagInfo[1]).into(teamBBadge);
            }
        }
        int goalkeeperCount = 0;
        int defenderCount = 0;
        int midfielderCount = 0;
        int strikerCount = 0;
        int selectedBySquadA = 0;
        int selectedBySquadB = 0;

        // Each player counts toward exactly one squad but toward every position hasType reports,
        // so a player with two types raises two position badges.
        for (Map.Entry<Integer, Player> player : selectedPlayers.entrySet()) {
            Player selectedPlayer = player.getValue();
            // This test is case-sensitive, unlike the equalsIgnoreCase used above to pick the
            // flags.
            if (selectedPlayer.getSquad().getName().equals(this.selectedSquad))
                selectedBySquadA++;
            else
                selectedBySquadB++;
            if (PlayerTypeHelper.hasType(selectedPlayer, "GK"))
                goalkeeperCount++;
            if (PlayerTypeHelper.hasType(selectedPlayer, "DEF"))
                defenderCount++;
            if (PlayerTypeHelper.hasType(selectedPlayer, "MID"))
                midfielderCount++;
            if (PlayerTypeHelper.hasType(selectedPlayer, "ST"))
                strikerCount++;
        }

        // At least one goalkeeper, three defenders, three midfielders and one striker
        boolean isValidTeam = goalkeeperCount >= 1 && defenderCount >= 3 && midfielderCount >= 3 && strikerCount >= 1;

        // 13 to 22 players with at least four from each squad
        if (selectedBySquadA > 3 && selectedBySquadB > 3 && selectedPlayers.size() > 12 && selectedPlayers.size() < 23
                && isValidTeam) {
            // Example: 13 players, 4 from team A and 9 from team B, with 1 GK, 3 DEF, 3 MID and 1
            // ST pass. Dropping to 12 players, or having only 3 from one squad, takes the else
            // branch.
            nextButton.setEnabled(true);
            nextButton.setBackgroundColor(Color.parseColor("#00BCD4"));
            // The list is rebuilt from the map values, so its order follows the map's iteration
            // order.
            this.selectedPlayers.clear();
            this.selectedPlayers.addAll(selectedPlayers.values());
        } else {
            nextButton.setEnabled(false);
            nextButton.setBackgroundColor(getResources().getColor(R.color.light_grey));
            // Emptied so an invalid selection never stays stored.
            this.selectedPlayers.clear();
        }

        // Shows the map's size, valid or not.
        totalSelectedButton.setText(String.valueOf(selectedPlayers.entrySet().size()));


        // Each position badge gets a new drawable on every call: white bold upper-case letters on
        // the primary colour, with 14 dp converted to pixels for the font size.
        TextDrawable.Builder gkBuilder = TextDrawable.builder();
        gkBuilder.textColor = Color.WHITE;
        gkBuilder.font = Typeface.DEFAULT;
        gkBuilder.fontSize = DensityUtils.dpToPx(getApplicationContext(), 14);
        gkBuilder.bold = true;
        gkBuilder.upperCase = true;
        TextDrawable gkDrawable = gkBuilder.build("GK", getResources().getColor(R.color.colorPrimary));
        goalkeeperBadge.setBackgroundDrawable(gkDrawable);
        goalkeeperBadge.setBadgeValue(goalkeeperCount);


        TextDrawable.Builder defBuilder = TextDrawable.builder();
        defBuilder.textColor = Color.WHITE;
        defBuilder.font = Typeface.DEFAULT;
        defBuilder.fontSize = DensityUtils.dpToPx(getApplicationContext(), 14);
        defBuilder.bold = true;
        defBuilder.upperCase = true;
        TextDrawable defDrawable = defBuilder.build("DEF", getResources().getColor(R.color.colorPrimary));
        defenderBadge.setBackgroundDrawable(defDrawable);
        defenderBadge.setBadgeValue(defenderCount);


        TextDrawable.Builder midBuilder = TextDrawable.builder();
        midBuilder.textColor = Color.WHITE;
        midBuilder.font = Typeface.DEFAULT;
        midBuilder.fontSize = DensityUtils.dpToPx(getApplicationContext(), 14);
        midBuilder.bold = true;
        midBuilder.upperCase = true;
        TextDrawable midDrawable = midBuilder.build("MID", getResources().getColor(R.color.colorPrimary));
        midfielderBadge.setBackgroundDrawable(midDrawable);
        midfielderBadge.setBadgeValue(midfielderCount);


        TextDrawable.Builder stBuilder = TextDrawable.builder();
        stBuilder.textColor = Color.WHITE;
        stBuilder.font = Typeface.DEFAULT;
        stBuilder.fontSize = DensityUtils.dpToPx(getApplicationContext(), 14);
        stBuilder.bold = true;
        stBuilder.upperCase = true;
        TextDrawable stDrawable = stBuilder.build("ST", getResources().getColor(R.color.colorPrimary));
        strikerBadge.setBackgroundDrawable(stDrawable);
        strikerBadge.setBadgeValue(strikerCount);


        // Team A shows players from the locked squad; every other player counts as team B.
        teamABadge.setBadgeValue(selectedBySquadA);
        teamBBadge.setBadgeValue(selectedBySquadB);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_football_players_view);
        // The loading dialog appears before the request is sent, and touching outside it does not
        // close it.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.DKGRAY));
        loadingDialog.setIndeterminate(false);
        loadingDialog.setTitle("Loading ... ");
        loadingDialog.setMessage("Please wait while we load players profile !");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        selectedPlayers = new ArrayList<>();


        Toolbar toolBar = (Toolbar) findViewById(R.id.main_app_bar);
        setSupportActionBar(toolBar);
        getSupportActionBar().setTitle("Select Players");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // tourId and matchId must be set before the request body is built, because getBody reads
        // these fields when the request is sent.
        Intent intent = getIntent();
        tourId = intent.getStringExtra("tourId");
        matchId = intent.getStringExtra("matchId");
        teamAndFlagInfo = intent.getStringArrayExtra("teamAndFlagInfo");


        playersList = (RecyclerView) findViewById(R.id.playersList);
        playersList.setHasFixedSize(true);

        LinearLayoutManager operatorLayoutManager
                = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        playersList.setLayoutManager(operatorLayoutManager);
        // SELECTED_BY is the sort key for the first load. Volley posts the response to the main
        // thread, so it arrives after onCreate has finished finding the views below.
        fetchPlayers("SELECTED_BY");
        nextButton = (Button) findViewById(R.id.btn_next);
        totalSelectedButton = (Button) findViewById(R.id.totalSelectedBtn);
        goalkeeperBadge = (ImageBadgeView) findViewById(R.id.wk_badge);
        defenderBadge = (ImageBadgeView) findViewById(R.id.bat_badge);
        midfielderBadge = (ImageBadgeView) findViewById(R.id.all_badge);
        strikerBadge = (ImageBadgeView) findViewById(R.id.bowl_badge);
        teamABadge = (ImageBadgeView) findViewById(R.id.teamA);
        teamBBadge = (ImageBadgeView) findViewById(R.id.teamB);
        // The next button's handler receives this activity, so it can read the stored selection
        // and ids.
        nextButton.setOnClickListener(new MultiViewClickListener(FootballPlayersViewActivity.this));

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_app, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_order:
                // The two items are handed to the listener by their position, 0 for Selected By
                // and 1 for Match Points.
                AlertDialog.Builder builder = new AlertDialog.Builder(this,
                        R.style.MyDialogTheme);
                builder.setTitle("Sort Players By - ");

                builder.setItems(new String[]{"Selected By", "Match Points"}, new MultiDialogClickListener(FootballPlayersViewActivity.this));
                AlertDialog dialog = builder.create();
                dialog.show();

                return true;

            case R.id.action_pro:
                Intent intent = new Intent(this, ProVersionActivity.class);
                // Together these flags start the pro screen in a fresh task and clear this one,
                // and finish closes this activity as well.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // Falls through to the superclass, whose result is returned for this item and any
                // unmatched one.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void fetchPlayers(String sortByKey) {
        // Each call makes its own queue, which the finished listener below stops.
        RequestQueue requestQueue = Volley.newRequestQueue(FootballPlayersViewActivity.this);


        String url = ServerAddress.of("https://www.dream11.com/graphql/query/pwa/shme-create-team-query");
        String urlWithParam = Uri.parse(url).buildUpon().build().toString();

        StringRequest request =
                new StringRequest(Request.Method.POST, urlWithParam,
                        new PlayersLoadCallback(FootballPlayersViewActivity.this, sortByKey),
                        new ActionDispatcher(FootballPlayersViewActivity.this)) {

                    @Override
                    public Map<String, String> getHeaders() {
                        // Request headers; the body's content type comes from getBodyContentType.
                        Map<String, String> params = new HashMap();
                        params.put("Accept", "*/*");
                        params.put("content-type", "application/json");
                        return params;
                    }

                    @Override
                    public byte[] getBody() {
                        // tourId and matchId are spliced in without quotes, so they must be
                        // numeric strings to fit the query's Int! variables. The site variable is
                        // fixed to football and teamId is sent as null.
                        String requestInput = "{\n" +
                                "    \"query\": \"query ShmeCreateTeamQuery( $site: String! $tourId: Int! $teamId: Int = -1 $matchId: Int!) { site(slug: $site) { tour(id: $tourId) { match(id: $matchId) { id players(teamId: $teamId) { artwork { src } credits id name points lineupStatus { status text } statistics { selectionRate role { id selectionRate } } squad { name } type { id name }  } tour { id } } } } }\",\n" +
                                "    \"variables\": {\n" +
                                "        \"tourId\": " + tourId + ",\n" +
                                "        \"matchId\": " + matchId + ",\n" +
                                "        \"teamId\": null,\n" +
                                "        \"site\": \"football\"\n" +
                                "    }\n" +
                                "}";
                        return requestInput.getBytes();
                    }

                    @Override
                    public String getBodyContentType() {
                        // Declares the body as UTF-8 JSON for the POST.
                        return "application/json; charset=utf-8";
                    }
                };
        // The queue and its threads stop once its one request has finished.
        requestQueue.addRequestFinishedListener(finished -> requestQueue.stop());
        // Adding the request starts it; the response or error then reaches PlayersLoadCallback or
        // ActionDispatcher.
        requestQueue.add(request);
    }


}
