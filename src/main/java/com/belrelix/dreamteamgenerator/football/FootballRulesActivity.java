/*
 * Builds candidate football lineups from a player list passed in the intent, then narrows them
 * with the rules picked on screen. onCreate starts TeamGenerationTask, which enumerates every
 * 11-player subset into combinations and keeps the ones meeting fixed squad and position limits in
 * teams. TeamFinalizeTask reads teams and filters it by total credit and chosen formation. It then
 * sorts the result, keeps up to 10, 50 or 100 teams, assigns a captain and vice-captain, and saves
 * them to a file before posting a runnable to the UI thread. The spinner writes the formation
 * counts that the finalize step compares against, while the radio groups are read only during
 * finalizing.
 */
package com.belrelix.dreamteamgenerator.football;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.handlers.DeferredAction;
import app.handlers.PlayerCreditHelper;
import app.handlers.PlayerRoleHelper;
import app.handlers.PlayerTypeMatcher;
import app.handlers.RetryOrNavigateTask;

import app.lineup.RulesCheckedChangeListener;
import app.lineup.RulesClickListener;
import app.lineup.TeamSelectedByComparator;
import app.lineup.TeamSelectedByPointsComparator;
import app.lineup.TeamTotalPointsComparator;

import app.storage.ObjectStorage;

import com.belrelix.dreamteamgenerator.R;
import com.belrelix.dreamteamgenerator.activity.ProVersionActivity;
import com.belrelix.dreamteamgenerator.model.Team;
import com.belrelix.dreamteamgenerator.model.players.Player;
import com.belrelix.dreamteamgenerator.model.players.Role;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class FootballRulesActivity extends AppCompatActivity {

    /**
     * The checked ids of these groups are compared with the buttons declared next to them to
     * choose the credit range, pitch rule, sort order, team count and captain mode.
     */
    public RadioGroup creditGroup, pitchTypeGroup,sortRadioGroup,bestTeamsCountGroup, captainModeGroup;
    public RadioButton creditRange1Radio, creditRange2Radio, battingRadio,bowlingRadio,
                        mostSelectedRadio,mostPointsRadio,bothPlayersRadio,randomRadio,
                        fiftyTeamsRadio,hundredTeamsRadio;
    /**
     * Holds the lineups that pass the generation limits. TeamGenerationTask fills it on a
     * background thread and TeamFinalizeTask reads it, so finalizing sees only the teams added by
     * that point.
     */
    public List<Team> teams;
    public Spinner combinationSpinner;
    public InterstitialAd interstitialAd;
    public ProgressDialog loadingDialog;

    /**
     * Every 11-player subset of the incoming players, in index order. It keeps all of them,
     * including the ones rejected by the limits, for the life of the activity.
     */
    public final List<List<Player>> combinations = new ArrayList<>();
    // Predefined initial capacities for common combination counts
    public final Map<Integer, Integer> combinationCounts = new HashMap<>();
    /**
     * Formation that the bowling pitch rule requires. The defaults match the first real spinner
     * entry, 1-3-4-3, and are overwritten when another entry is chosen.
     */
    public int gkCount = 1;
    public int defCount = 3;
    public int midCount = 4;
    public int stCount = 3;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_football_rules);

        interstitialAd = new InterstitialAd(this);
        String adUnitId = "YOUR_AD_UNIT_ID";
        interstitialAd.setAdUnitId(adUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);


        //Show Toolbar
        Toolbar tab_bar = findViewById(R.id.main_app_bar);
        setSupportActionBar(tab_bar);
        getSupportActionBar().setTitle("Apply Rules");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tab_bar.setNavigationOnClickListener(new RulesClickListener(this, 0));

        //Create Loading Dialog
        loadingDialog = new ProgressDialog(this);

        // Initialize the map with common values
        combinationCounts.put(13, 78);
        combinationCounts.put(14, 364);
        combinationCounts.put(15, 1365);
        combinationCounts.put(16, 4368);
        combinationCounts.put(17, 12376);
        combinationCounts.put(18, 31824);
        combinationCounts.put(19, 75582);
        combinationCounts.put(20, 167960);
        combinationCounts.put(21, 352716);
        combinationCounts.put(22, 705432);



        // The player list must arrive in the intent extra "players", and its size picks the
        // capacity below.
        List<Player> players = (List<Player>) getIntent().getSerializableExtra("players");

        // Each mapped value is n choose 11, the number of subsets generation will consider; for 15
        // players that is 15!/(11!*4!) = 1365. This is an upper bound, since teams only receives
        // the lineups that pass the limits. Sizes outside 13 to 22 fall back to the default
        // capacity.
        Integer capacity = combinationCounts.get(players.size());
        if (capacity != null) {
            teams = new ArrayList<>(capacity);
        } else {
            teams = new ArrayList<>();
        }

        // Generation runs off the main thread. It appends to the teams field and keeps
        // loadingDialog on screen until it ends.
        FootballRulesActivity.TeamGenerationTask task = new FootballRulesActivity.TeamGenerationTask();
        task.execute(players);


        creditGroup = findViewById(R.id.credit_group);
        pitchTypeGroup = findViewById(R.id.pitchTypeRadioGroup);
        sortRadioGroup = findViewById(R.id.sortRadioGroup);
        bestTeamsCountGroup = findViewById(R.id.noOfBestTeamsRadioGroup);
        captainModeGroup = findViewById(R.id.cVcRadioGroup);
        creditRange1Radio = findViewById(R.id.credit_range_1);
        creditRange2Radio = findViewById(R.id.credit_range_2);
        findViewById(R.id.none);
        battingRadio = findViewById(R.id.batting);
        bowlingRadio = findViewById(R.id.bowling);
        combinationSpinner = findViewById(R.id.combination);
        List<String> spinnerOptions = new ArrayList<>();
        spinnerOptions.add("Choose team combination");
        spinnerOptions.add("GK - 1, DEF - 3, MID - 4, ST - 3");
        spinnerOptions.add("GK - 1, DEF - 3, MID - 5, ST - 2");
        spinnerOptions.add("GK - 1, DEF - 4, MID - 3, ST - 3");
        spinnerOptions.add("GK - 1, DEF - 4, MID - 4, ST - 2");
        spinnerOptions.add("GK - 1, DEF - 4, MID - 5, ST - 1");
        spinnerOptions.add("GK - 1, DEF - 5, MID - 3, ST - 2");
        spinnerOptions.add("GK - 1, DEF - 5, MID - 4, ST - 1");
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerOptions);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        combinationSpinner.setAdapter(spinnerAdapter);

        combinationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = combinationSpinner.getSelectedItem().toString();
                // Choosing the placeholder first entry leaves the previous counts in place.
                if (!selectedItem.equalsIgnoreCase("Choose team combination")) {
                    // The digits are read by fixed position in the option text, so each count must
                    // be a single character. In "GK - 1, DEF - 3, MID - 4, ST - 3", indices 5, 14,
                    // 23 and 31 hold 1, 3, 4 and 3, and any change to the option wording shifts
                    // these indices.
                    gkCount = Integer.parseInt(String.valueOf(selectedItem.toCharArray()[5]));
                    defCount = Integer.parseInt(String.valueOf(selectedItem.toCharArray()[14]));
                    midCount = Integer.parseInt(String.valueOf(selectedItem.toCharArray()[23]));
                    stCount = Integer.parseInt(String.valueOf(selectedItem.toCharArray()[31]));

                   Toast.makeText(FootballRulesActivity.this, "GK - "+gkCount+", DEF - "+defCount+", MID - "+midCount+", ST - "+stCount, Toast.LENGTH_SHORT).show();



                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        //Handle Pitch Checked Change Listener
        pitchTypeGroup.setOnCheckedChangeListener(new RulesCheckedChangeListener(this));

        randomRadio = findViewById(R.id.random);
        mostSelectedRadio = findViewById(R.id.mostSelectedByPlayers);
        mostPointsRadio = findViewById(R.id.mostTotalPointsPlayers);
        bothPlayersRadio = findViewById(R.id.bothPlayers);
        fiftyTeamsRadio = findViewById(R.id.fiftyTeams);
        hundredTeamsRadio = findViewById(R.id.hundredTeams);


        Button create_team_btn = findViewById(R.id.create_team_btn);
        create_team_btn.setOnClickListener(new RulesClickListener(this,1));


    }







    public class TeamGenerationTask extends AsyncTask<List<Player>, Void, List<Team>> {
        @Override
        public List<Team> doInBackground(List<Player>... params) {
            // params[0] is the list passed to execute in onCreate.
            List<Player> players = params[0];
            int n = players.size();
            // Scratch buffer reused by the recursion. Each finished lineup is copied out of it, so
            // later writes do not change stored lineups.
            Player[] combination = new Player[11];
            generateCombinations(players, combination, 0, n - 1, 0, 11, combinations);

            for(List<Player> eachTeam : combinations){
                double totalPoints = 0, selectedByCount = 0;
                int gkCount = 0, defCount  =0, midCount = 0,stCount = 0, teamPlayersCount = 0;
                // Squad membership is measured against the first player's squad name; for example,
                // 5 of the 11 players from that squad passes the 4 to 7 rule.
                String team = eachTeam.get(0).getSquad().getName();

                for(Player player : eachTeam){
                    if(PlayerTypeMatcher.matchesPlayerType(player,"GK"))
                        gkCount++;
                    if(PlayerTypeMatcher.matchesPlayerType(player,"DEF"))
                        defCount++;
                    if(PlayerTypeMatcher.matchesPlayerType(player,"MID"))
                        midCount++;
                    if(PlayerTypeMatcher.matchesPlayerType(player,"ST"))
                        stCount++;
                    if(player.getSquad().getName().equalsIgnoreCase(team))
                        teamPlayersCount++;
                    // Missing points or selection counts add 0 instead of failing.
                    totalPoints = totalPoints + (player.getPoints()!= null ? player.getPoints() : 0);
                    selectedByCount = selectedByCount + (player.getSelectedBy()!=null ? player.getSelectedBy() : 0);
                }

                // The limits are 4 to 7 players from the first player's squad, exactly one GK, 3
                // to 5 DEF, 3 to 5 MID and 1 to 3 ST. For example, a 1-4-4-2 lineup with 6 players
                // from that squad is kept, while 1-2-5-3 is dropped.
                if(teamPlayersCount >= 4 && teamPlayersCount <= 7)
                    if(gkCount == 1)
                        if(defCount >= 3 && defCount <= 5)
                            if(midCount >= 3 && midCount <= 5)
                                if(stCount >= 1 && stCount <= 3){

                                    Team generatdTeam = new Team();
                                    generatdTeam.setTotalPoints(totalPoints);
                                    generatdTeam.setPlayers(eachTeam);
                                    generatdTeam.setSelectedBy(selectedByCount);
                                    teams.add(generatdTeam);

                                }

            }
            return teams;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog is set up and shown on the main thread before generation starts, and
            // touching outside it does not close it.
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.DKGRAY));
            loadingDialog.setIndeterminate(false);
            loadingDialog.setTitle("Loading ... ");
            loadingDialog.setMessage("Please wait while we load possible teams !");
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
        }


        @Override
        public void onPostExecute(List<Team> teams) {
            // Dismissal is skipped when the dialog's base context is an activity that is finishing
            // or destroyed. The field is set to null afterwards so the dialog is not dismissed
            // again.
            if(loadingDialog!=null){
                if(loadingDialog.isShowing()){
                    Context context = ((ContextWrapper)loadingDialog.getContext()).getBaseContext();
                    if(context instanceof Activity){
                        if(!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()){
                            loadingDialog.dismiss();
                        }
                    }else loadingDialog.dismiss();
                }
                loadingDialog = null;
            }

        }
    }

    /**
     * Recursively enumerates the size-k subsets of players[i..n], where j counts the slots already
     * filled in combination and a copy is stored when j reaches k. For 12 players (n = 11) and k =
     * 11, it yields 12 lineups, each leaving out one player.
     */
    public static void generateCombinations(List<Player> players, Player[] combination, int i, int n, int j, int k, List<List<Player>> combinations) {
        // If we have filled the 'k' elements, store the combination
        if (j == k) {
            List<Player> team = new ArrayList<>();
            for (int l = 0; l < k; l++) {
                team.add(combination[l]);
            }
            combinations.add(team);
            return;
        }

        // If the remaining elements are less than the required number, no need to continue
        for (int l = i; l <= n && n - l + 1 >= k - j; l++) {
            combination[j] = players.get(l);
            generateCombinations(players, combination, l + 1, n, j + 1, k, combinations);
        }
    }




    @Override
    public void onBackPressed() {
        // REORDER_TO_FRONT brings an existing players screen forward instead of stacking a new
        // one, and finish removes this screen from the back stack.
        Intent intent = new Intent(FootballRulesActivity.this, FootballPlayersViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
    }

    public class TeamFinalizeTask extends AsyncTask<Void,Void,Void>{

        @Override
        public Void doInBackground(Void... params) {

            //Credit Range Filtering
            int selectedCreditId = creditGroup.getCheckedRadioButtonId();
            // Each team's credit is accumulated player by player through
            // PlayerCreditHelper.addCredits. The first range keeps only totals of exactly 100.
            final List<Team> creditfilteredTeams = new ArrayList<Team>();
            if(selectedCreditId == creditRange1Radio.getId()) {
                for (Team each : teams) {
                    double credit = 0;
                    for (Player eachPlayer : each.getPlayers()) {
                        credit = PlayerCreditHelper.addCredits(eachPlayer, credit);
                    }
                    if (credit == 100)
                        creditfilteredTeams.add(each);
                }
            }
            else if(selectedCreditId == creditRange2Radio.getId()){
                for (Team each : teams) {
                    double credit = 0;
                    for (Player eachPlayer : each.getPlayers()) {
                        credit = PlayerCreditHelper.addCredits(eachPlayer, credit);
                    }
                    // The second range is inclusive at both ends, so totals of 99 and 99.5 pass
                    // but 99.6 does not.
                    if (credit <= 99.5 && credit>=99)
                        creditfilteredTeams.add(each);
                }
            }
            else{
                for (Team each : teams) {
                    double credit = 0;
                    for (Player eachPlayer : each.getPlayers()) {
                        credit = PlayerCreditHelper.addCredits(eachPlayer, credit);
                    }
                    // Any other credit choice keeps totals below 99, such as 98.5.
                    if(credit<99)
                        creditfilteredTeams.add(each);
                }
            }



            //Pitch Type Filtering
            int pitchTypeId = pitchTypeGroup.getCheckedRadioButtonId();
            final List<Team> pitchTypefilteredTeams = new ArrayList<Team>();



            // The batting option keeps every credit-filtered team unchanged.
            if(pitchTypeId == battingRadio.getId()){
                pitchTypefilteredTeams.addAll(creditfilteredTeams);
            }else if(pitchTypeId == bowlingRadio.getId()){
                for(Team eachTeam : creditfilteredTeams){
                    int gkCount = 0, defCount = 0, midCount = 0,stCount = 0;
                    for(Player player : eachTeam.getPlayers()){
                        if(PlayerTypeMatcher.matchesPlayerType(player,"GK"))
                            gkCount++;
                        if(PlayerTypeMatcher.matchesPlayerType(player,"DEF"))
                            defCount++;
                        if(PlayerTypeMatcher.matchesPlayerType(player,"MID"))
                            midCount++;
                        if(PlayerTypeMatcher.matchesPlayerType(player,"ST"))
                            stCount++;

                    }

                    // The bowling option keeps only teams whose position counts equal the
                    // formation chosen in the spinner. With the default, 1-3-4-3 is kept and
                    // 1-4-4-2 is dropped.
                    if(gkCount == FootballRulesActivity.this.gkCount)
                        if(defCount == FootballRulesActivity.this.defCount)
                            if(midCount == FootballRulesActivity.this.midCount)
                                if(stCount == FootballRulesActivity.this.stCount){
                                        pitchTypefilteredTeams.add(eachTeam);
                                }

                }
            }

            // Sort by points or selected by or both
            int selectedSortId = sortRadioGroup.getCheckedRadioButtonId();
            // The comparators are shared singletons. When no sort option matches, the list keeps
            // generation order, which follows player index order.
            if(selectedSortId == mostSelectedRadio.getId()){
                Collections.sort(pitchTypefilteredTeams, TeamSelectedByComparator.INSTANCE);
            }else if(selectedSortId == mostPointsRadio.getId()){
                Collections.sort(pitchTypefilteredTeams,TeamTotalPointsComparator.INSTANCE);
            }else if(selectedSortId == bothPlayersRadio.getId()){
                Collections.sort(pitchTypefilteredTeams,TeamSelectedByPointsComparator.INSTANCE);
            }

            //Best No of Teams
            List<Team> bestNoOfTeams = new ArrayList<>();
            int noOfTeamsId = bestTeamsCountGroup.getCheckedRadioButtonId();
            // This option keeps up to the first 50 teams. The hundred option
            // keeps 100, and any other choice keeps 10. A shorter list is used as is, not copied.
            if(noOfTeamsId == fiftyTeamsRadio.getId()) {
                // The slice is copied because pitchTypefilteredTeams is cleared later. Clearing a
                // list under a live subList view would make the view unusable.
                if(pitchTypefilteredTeams.size()>=50)
                        bestNoOfTeams = new ArrayList<>(pitchTypefilteredTeams.subList(0, 50));
                else
                    bestNoOfTeams = pitchTypefilteredTeams;
            }
            else if(noOfTeamsId == hundredTeamsRadio.getId()) {
                if (pitchTypefilteredTeams.size() >= 100)
                    bestNoOfTeams = new ArrayList<>(pitchTypefilteredTeams.subList(0, 100));
                else
                    bestNoOfTeams = pitchTypefilteredTeams;
            }
            else{
                if(pitchTypefilteredTeams.size()>=10)
                    bestNoOfTeams = new ArrayList<>(pitchTypefilteredTeams.subList(0, 10));
                else
                    bestNoOfTeams = pitchTypefilteredTeams;
            }


            //Captain and Vice-Captain Selection
            int captainSelectionId = captainModeGroup.getCheckedRadioButtonId();
            if(captainSelectionId == randomRadio.getId()){

                for(Team team : bestNoOfTeams){
                    // Two distinct indices from 0 to 10 are drawn, and the LinkedHashSet drops
                    // repeats while keeping draw order, so the first index becomes captain and the
                    // second vice-captain. This relies on each team holding the 11 players that
                    // generation puts in it.
                    Random rand = new Random();
                    Set<Integer> generated = new LinkedHashSet<Integer>();
                    while(generated.size() < 2)
                    {
                        Integer next = rand.nextInt(11);
                        generated.add(next);
                    }

                    int j=0;
                    List<Player> players = team.getPlayers();
                    for(Integer i : generated){

                        if(j==0)
                            team.setCaptainId(players.get(i).getId());
                        if(j==1)
                            team.setViceCaptainId(players.get(i).getId());
                        j++;
                    }

                }

            }else{

                for(Team team: bestNoOfTeams) {
                    // The captain is the player whose role 0 has the highest selection rate, and
                    // the strict > keeps the earliest player on ties. Because the search starts
                    // from Double.MIN_VALUE, the smallest positive double, a rate must be above
                    // zero to be chosen; otherwise the id stays null.
                    Double max = Double.MIN_VALUE;
                    Integer captainId = null;
                    for (Player captain : team.getPlayers()) {
                        Role captainRole = (Role) PlayerRoleHelper.getRole(captain, 0);

                        if (captainRole.getSelectionRate() > max) {
                            max = captainRole.getSelectionRate();
                            captainId = captain.getId();
                        }
                    }
                    team.setCaptainId(captainId);

                    max = Double.MIN_VALUE;
                    Integer viceCaptainId = null;
                    // The vice-captain uses role 1 and skips the captain's id, so the two ids
                    // cannot match when both are found.
                    for (Player viceCaptain : team.getPlayers()) {
                        Role viceCaptainRole = (Role) PlayerRoleHelper.getRole(viceCaptain, 1);

                        if (viceCaptainRole.getSelectionRate() > max && !viceCaptain.getId().equals(captainId)) {
                            max = viceCaptainRole.getSelectionRate();
                            viceCaptainId = viceCaptain.getId();
                        }
                    }
                    team.setViceCaptainId(viceCaptainId);
                }


            }

            // doInBackground runs off the main thread, so UI follow-ups are posted with
            // runOnUiThread. An empty result goes to RetryOrNavigateTask and nothing is saved.
            if(bestNoOfTeams.isEmpty())
                runOnUiThread(new RetryOrNavigateTask(FootballRulesActivity.this));
            else{
                // FootballTeamPreviewActivity loads this same file name. The lists are cleared
                // only after save returns, and bestNoOfTeams may be the same object as
                // pitchTypefilteredTeams.
                ObjectStorage.save(FootballRulesActivity.this,bestNoOfTeams,"createFootballPlayers.ser");
                // Only the filtered lists are cleared here; teams and combinations keep their
                // contents.
                creditfilteredTeams.clear();
                pitchTypefilteredTeams.clear();
                bestNoOfTeams.clear();
                runOnUiThread(new DeferredAction(FootballRulesActivity.this));
            }
            return null;
        }
        @Override
        public void onPostExecute(Void result) {
        }
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.only_no_ads_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opening the pro screen clears the whole task and finishes this one, so pressing back
        // cannot return to the rules.
        if (item.getItemId() == R.id.action_pro) {
            Intent intent = new Intent(FootballRulesActivity.this, ProVersionActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
