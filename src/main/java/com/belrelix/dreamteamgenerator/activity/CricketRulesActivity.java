/*
 * Builds every possible eleven from the squad passed in the launching intent, then narrows them by
 * the user's chosen rules and hands the result on. onCreate starts TeamGenerationTask, which fills
 * the shared teams list on a background thread while a progress dialog is up. TeamFilterTask later
 * reads that list and passes it through a pipeline: a credit filter, a pitch-type filter on role
 * counts, a sort, a cut to 20, 50 or 100 teams, and a captain and vice-captain choice. Filtering
 * only sees teams the generation task has already added, so it has to run after generation
 * finishes. A non-empty result is saved to storage for the preview screen. An empty result runs
 * DeferredAction instead.
 */
package com.belrelix.dreamteamgenerator.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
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

import app.handlers.CombinedScoreComparator;
import app.handlers.DeferredAction;
import app.handlers.MultiViewClickListener;
import app.handlers.PlayerCreditHelper;
import app.handlers.PlayerRoleHelper;
import app.handlers.PlayerTypeMatcher;
import app.handlers.RetryOrNavigateTask;
import app.handlers.RulesClickListener;
import app.handlers.RulesRadioListener;
import app.handlers.SelectedByReverseComparator;
import app.handlers.TotalPointsComparator;

import com.belrelix.dreamteamgenerator.R;
import com.belrelix.dreamteamgenerator.model.Team;
import com.belrelix.dreamteamgenerator.model.players.Player;
import com.belrelix.dreamteamgenerator.model.players.Role;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import app.storage.ObjectStorage;

public class CricketRulesActivity extends AppCompatActivity {

    public RadioGroup pitchTypeGroup;
    public RadioGroup sortGroup;
    public RadioGroup bestTeamsCountGroup;
    public RadioGroup captainModeGroup;
    public RadioGroup creditGroup;
    public ProgressDialog progressDialog;

    public RadioButton creditRange1Button;
    public RadioButton creditRange2Button;
    public RadioButton battingButton;
    public RadioButton bowlingButton;
    public Button createSmallTeamButton;
    public View divider;

    public Spinner combinationSpinner;

    /**
     * These are the role counts the bowling pitch filter wants. The defaults 1/3/3/4 match the
     * first real spinner entry, and they are overwritten whenever the user picks a combination.
     */
    public int wkCount = 1;
    public int batCount = 3;
    public int allCount = 3;
    public int bowlCount = 4;

    public RadioButton randomButton;
    public RadioButton mostSelectedByPlayersButton;
    public RadioButton mostTotalPointsButton;
    public RadioButton bothPlayersButton;
    public RadioButton fiftyTeamsButton;
    public RadioButton hundredTeamsButton;
    /**
     * Holds every generated eleven that passes the squad and role limits. TeamGenerationTask
     * appends to it on a background thread, and TeamFilterTask reads it without ever changing it.
     */
    public List<Team> teams;
    /**
     * Raw output of generateCombinations: each entry is an 11-player list taken before any limits
     * are applied.
     */
    public final List<List<Player>> combinations = new ArrayList<>();
    /**
     * Maps squad size to C(n, 11) and is used only to presize teams. The literals use Indian digit
     * grouping, so 1_67_960 is 167,960.
     */
    public final Map<Integer, Integer> elevenCombinationCounts = new HashMap<>();

    public RewardedAd rewardedAd;
    public InterstitialAd interstitialAd;
    public static final int unusedZero = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules);
        createSmallTeamButton = findViewById(R.id.create_small_team_btn);
        divider = findViewById(R.id.divider0);
        // When the rewarded ad loads, the small-team button and its divider are made visible. A
        // failed load leaves them as the layout set them.
        rewardedAd = new RewardedAd(this, "ca-app-pub-0000000000000000/1111111111");
        rewardedAd.loadAd(new AdRequest.Builder().build(),new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                createSmallTeamButton.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError t) {
            }
        });

        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/2222222222");

        AdRequest adRequest = new AdRequest.Builder().build();
        this.interstitialAd.loadAd(adRequest);


        Toolbar toolbar = (Toolbar) findViewById(R.id.main_app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Apply Rules");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new RulesClickListener(this, 0 ));
        progressDialog = new ProgressDialog(this);


        // Number of ways to pick 11 players out of the given squad size
        elevenCombinationCounts.put(13, 78);
        elevenCombinationCounts.put(14, 364);
        // For example, 15 players give 15! / (11! × 4!) = 1,365 elevens, which is the number of
        // lists generateCombinations produces for that squad.
        elevenCombinationCounts.put(15, 1_365);
        elevenCombinationCounts.put(16, 4_368);
        elevenCombinationCounts.put(17, 12_376);
        elevenCombinationCounts.put(18, 31_824);
        elevenCombinationCounts.put(19, 75_582);
        elevenCombinationCounts.put(20, 1_67_960);
        elevenCombinationCounts.put(21, 3_52_716);
        elevenCombinationCounts.put(22, 7_05_432);
        Intent intent = getIntent();

        @SuppressWarnings("unchecked")
        List<Player> players  =(List<Player>) intent.getSerializableExtra("players");
        // Squad sizes outside 13 to 22 miss the map and fall back to an unsized list. The capacity
        // is only a starting size and does not cap how many teams are added.
        Integer size = elevenCombinationCounts.get(players.size());
        if(size != null){
            this.teams = new ArrayList<>(size);
        } else {
            this.teams = new ArrayList<>();
        }

        // Generation runs off the main thread because the count grows quickly, reaching 705,432
        // elevens for a 22-player squad.
        TeamGenerationTask generationTask = new TeamGenerationTask();
        generationTask.execute(players);

        creditGroup = findViewById(R.id.credit_group);
        pitchTypeGroup = findViewById(R.id.pitchTypeRadioGroup);
        sortGroup = findViewById(R.id.sortRadioGroup);
        bestTeamsCountGroup = findViewById(R.id.noOfBestTeamsRadioGroup);
        captainModeGroup = findViewById(R.id.cVcRadioGroup);
        creditRange1Button = findViewById(R.id.credit_range_1);
        creditRange2Button = findViewById(R.id.credit_range_2);
        battingButton = findViewById(R.id.batting);
        bowlingButton = findViewById(R.id.bowling);
        combinationSpinner = findViewById(R.id.combination);
        // This local list of spinner labels shadows the combinations field of the same name; only
        // the spinner adapter uses it.
        List<String> combinations = new ArrayList<>();
        // Index 0 is a prompt, not a combination. The selection handler skips it, so the current
        // counts stay as they were.
        combinations.add("Choose team combination");
        combinations.add("WK - 1, BAT - 3, ALL - 3, BOWL - 4");
        combinations.add("WK - 1, BAT - 3, ALL - 2, BOWL - 5");
        combinations.add("WK - 1, BAT - 4, ALL - 3, BOWL - 3");
        combinations.add("WK - 1, BAT - 4, ALL - 2, BOWL - 4");
        combinations.add("WK - 1, BAT - 4, ALL - 1, BOWL - 5");
        combinations.add("WK - 1, BAT - 5, ALL - 2, BOWL - 3");
        combinations.add("WK - 1, BAT - 5, ALL - 1, BOWL - 4");
        combinations.add("WK - 1, BAT - 3, ALL - 4, BOWL - 3");
        combinations.add("WK - 1, BAT - 3, ALL - 1, BOWL - 6");
        combinations.add("WK - 1, BAT - 6, ALL - 1, BOWL - 3");
        combinations.add("WK - 2, BAT - 3, ALL - 1, BOWL - 5");
        combinations.add("WK - 2, BAT - 3, ALL - 2, BOWL - 4");
        combinations.add("WK - 2, BAT - 3, ALL - 3, BOWL - 3");
        combinations.add("WK - 2, BAT - 4, ALL - 1, BOWL - 4");
        combinations.add("WK - 2, BAT - 4, ALL - 2, BOWL - 3");
        combinations.add("WK - 2, BAT - 5, ALL - 1, BOWL - 3");
        combinations.add("WK - 3, BAT - 3, ALL - 1, BOWL - 4");
        combinations.add("WK - 3, BAT - 3, ALL - 2, BOWL - 3");
        combinations.add("WK - 3, BAT - 4, ALL - 1, BOWL - 3");
        combinations.add("WK - 4, BAT - 3, ALL - 1, BOWL - 3");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, combinations);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        combinationSpinner.setAdapter(dataAdapter);
        combinationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                String selectedValue = combinationSpinner.getSelectedItem().toString();
                if(!selectedValue.equalsIgnoreCase("Choose team combination")) {
                    // The counts sit at fixed character positions of the combination label
                    wkCount = Integer.parseInt(String.valueOf(selectedValue.toCharArray()[5]));
                    batCount = Integer.parseInt(String.valueOf(selectedValue.toCharArray()[14]));
                    allCount = Integer.parseInt(String.valueOf(selectedValue.toCharArray()[23]));
                    bowlCount = Integer.parseInt(String.valueOf(selectedValue.toCharArray()[33]));

                    Toast.makeText(CricketRulesActivity.this, "WK - "+wkCount+", BAT - "+batCount+", ALL - "+allCount+", BOWL - "+bowlCount, Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        pitchTypeGroup.setOnCheckedChangeListener(new RulesRadioListener(this));

        randomButton = findViewById(R.id.random);
        mostSelectedByPlayersButton = findViewById(R.id.mostSelectedByPlayers);
        mostTotalPointsButton = findViewById(R.id.mostTotalPointsPlayers);
        bothPlayersButton = findViewById(R.id.bothPlayers);

        fiftyTeamsButton = findViewById(R.id.fiftyTeams);
        hundredTeamsButton = findViewById(R.id.hundredTeams);

        Button createTeamsButton = findViewById(R.id.create_team_btn);
        // The create button and the toolbar navigation share RulesClickListener and differ only in
        // its second argument, 1 here and 0 there.
        createTeamsButton.setOnClickListener(new RulesClickListener(this, 1));
        createSmallTeamButton.setOnClickListener(new MultiViewClickListener(this));
    }

    /**
     * Runs the rule pipeline on a worker thread. Each stage returns a list that the next stage
     * reads: credits, then pitch type, then sort, then the top-N cut, then captain selection.
     */
    public class TeamFilterTask extends AsyncTask<Void, Void , Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            ArrayList<Team> teamsByCredit = findTeamsByCredit();
            ArrayList<Team> teamsByPitchType = findTeamsByPitchType(teamsByCredit);

            ArrayList<Team> withSortApplied = findTeamsWithSortApplied(teamsByPitchType);
            ArrayList<Team> topTeams = getTopTeams(withSortApplied);

            // Random mode draws two distinct slots in 0 to 10 for each team. This relies on every
            // team holding exactly 11 players, as TeamGenerationTask builds them.
            if (captainModeGroup.getCheckedRadioButtonId() == randomButton.getId()) {
                for (Team team : topTeams) {
                    Random generator = new Random();
                    // Two distinct player positions: captain first, vice-captain second
                    Set<Integer> values = new LinkedHashSet<>();
                    // A repeated draw is dropped by the set, so the loop keeps drawing until it
                    // has two different positions. Insertion order then decides which of the two
                    // becomes captain.
                    while (values.size() < 2) {
                        int random = generator.nextInt(11);
                        values.add(random);
                    }
                    List<Player> players = team.getPlayers();
                    int index = 0;

                    for(Integer i : values) {
                        if(index == 0){
                            team.setCaptainId(players.get(i).getId());
                        }

                        if(index == 1){
                            team.setViceCaptainId(players.get(i).getId());
                        }
                        index++;
                    }
                }
            } else {
                // Otherwise the captain is the player whose Role from
                // PlayerRoleHelper.getRole(player, 0) has the highest selection rate. The
                // vice-captain is chosen the same way from getRole(player, 1). On a tie, the
                // strict comparison keeps the earlier player.
                for (Team team : topTeams) {
                    Double mostSelectedByPlayerByRole = Double.MIN_VALUE;
                    Double vCMostSelectedByPlayerByRole = Double.MIN_VALUE;
                    Integer captainId = null;
                    for (Player player : team.getPlayers()) {
                        Role role = (Role) PlayerRoleHelper.getRole(player, 0);
                        if (role.getSelectionRate() > mostSelectedByPlayerByRole) {
                            mostSelectedByPlayerByRole = role.getSelectionRate();
                            captainId = player.getId();
                        }
                    }
                    team.setCaptainId(captainId);
                    // Reset so the vice-captain search does not inherit the captain's id when no
                    // other player beats the starting value.
                    captainId = null;
                    for (Player player : team.getPlayers()) {
                        Role role = (Role) PlayerRoleHelper.getRole(player, 1);
                        // The captain is excluded here, so one player never holds both roles.
                        if (role.getSelectionRate() > vCMostSelectedByPlayerByRole && !player.getId().equals(team.getCaptainId())) {
                            vCMostSelectedByPlayerByRole = role.getSelectionRate();
                            captainId = player.getId();
                        }
                    }
                    team.setViceCaptainId(captainId);
                }
            }
            // No team survived the rules, so DeferredAction runs on the main thread instead of
            // anything being saved.
            if(topTeams.isEmpty()){
                DeferredAction action = new DeferredAction(CricketRulesActivity.this);
                runOnUiThread(action);
            } else {

                // CricketTeamPreviewActivity loads this file name, so the two must match.
                ObjectStorage.save(CricketRulesActivity.this, topTeams, "createPlayers.ser");

                // Clearing only drops list contents. Where a stage passed its input through
                // unchanged, clearing one list also empties the list it shares. The teams field
                // itself is never affected, because findTeamsByCredit always builds a new list.
                teamsByCredit.clear();
                teamsByPitchType.clear();
                topTeams.clear();

                // runOnUiThread posts the task to the main thread, since doInBackground runs on
                // the task's worker thread.
                RetryOrNavigateTask task = new RetryOrNavigateTask(CricketRulesActivity.this, 1);
                runOnUiThread(task);
            }

            return null;
        }

        /**
         * The fifty option caps at 50 teams, the hundred option at 100, and anything else at 20.
         * Below the cap the input list itself is returned, not a copy.
         */
        private ArrayList<Team> getTopTeams(ArrayList<Team> withSortApplied) {
            ArrayList<Team> topTeams = new ArrayList<>();
            // Example: 73 sorted teams with the hundred option are all kept, while with the fifty
            // option the first 50 in sorted order are copied out.
            if(bestTeamsCountGroup.getCheckedRadioButtonId() == fiftyTeamsButton.getId()){
                if(withSortApplied.size() >= 50){
                    topTeams = new ArrayList<>(withSortApplied.subList(0, 50));
                }
                else{
                    topTeams = withSortApplied;
                }
            } else if(bestTeamsCountGroup.getCheckedRadioButtonId() == hundredTeamsButton.getId()){
                if(withSortApplied.size() >= 100){
                    topTeams = new ArrayList<>(withSortApplied.subList(0, 100));
                }
                else{
                    topTeams = withSortApplied;
                }
            } else {
                if(withSortApplied.size() >= 20){
                    topTeams = new ArrayList<>(withSortApplied.subList(0, 20));
                }
                else{
                    topTeams = withSortApplied;
                }
            }
            return topTeams;
        }

        /**
         * Sorts in place and returns the same list. With no sort option checked, the order stays
         * as generated, which is ascending by the players' positions in the squad list.
         */
        private ArrayList<Team> findTeamsWithSortApplied(ArrayList<Team> teamsByPitchType) {
            ArrayList<Team> withSortApplied = teamsByPitchType;
            if(sortGroup.getCheckedRadioButtonId()  == mostSelectedByPlayersButton.getId()){
                Collections.sort(withSortApplied, SelectedByReverseComparator.INSTANCE);
            } else if(sortGroup.getCheckedRadioButtonId() == mostTotalPointsButton.getId()){

                Collections.sort(withSortApplied, TotalPointsComparator.INSTANCE);
            } else if(sortGroup.getCheckedRadioButtonId() == bothPlayersButton.getId()){

                Collections.sort(withSortApplied, CombinedScoreComparator.INSTANCE);
            }
            return withSortApplied;
        }

        /**
         * The batting option keeps every team. The bowling option keeps only teams whose role
         * counts equal the spinner's wkCount, batCount, allCount and bowlCount. With neither
         * option checked the result is empty, which leads to the empty-result path.
         */
        private ArrayList<Team> findTeamsByPitchType(ArrayList<Team> teamsByCredit) {
            ArrayList<Team> teamsByPitchType = new ArrayList<>();
            if(pitchTypeGroup.getCheckedRadioButtonId() == battingButton.getId()){
                teamsByPitchType.addAll(teamsByCredit);
            } else if(pitchTypeGroup.getCheckedRadioButtonId() == bowlingButton.getId()){
                for(Team team : teamsByCredit){
                    int wCount = 0;
                    int bCount = 0;
                    int aCount = 0;
                    int boCount = 0;
                    for(Player player : team.getPlayers()){
                        if(PlayerTypeMatcher.matchesPlayerType(player, "WK")){
                            wCount++;
                        }
                        if(PlayerTypeMatcher.matchesPlayerType(player, "BAT")){
                            bCount++;
                        }
                        if(PlayerTypeMatcher.matchesPlayerType(player, "ALL")){
                            aCount++;
                        }
                        if(PlayerTypeMatcher.matchesPlayerType(player, "BOWL")){
                            boCount++;
                        }
                    }
                    if(wkCount == wCount && batCount == bCount && allCount == aCount && bowlCount == boCount) {
                        teamsByPitchType.add(team);
                    }
                }
            }
            return teamsByPitchType;
        }

        /**
         * Sums each team's credits through PlayerCreditHelper.addCredits, which takes the running
         * total and returns the new one. Range 1 keeps totals of exactly 100.0, range 2 keeps
         * totals from 99.0 to 99.5 inclusive, and any other choice keeps totals under 99.0, so the
         * three bands never overlap.
         */
        private ArrayList<Team> findTeamsByCredit() {
            ArrayList<Team> teamsByCredit = new ArrayList<>();


            if(creditGroup.getCheckedRadioButtonId() == creditRange1Button.getId()){
                for (Team team : CricketRulesActivity.this.teams) {
                    double totalCredits =  0.0;
                    for (Player player :  team.getPlayers()){
                        totalCredits = PlayerCreditHelper.addCredits(player, totalCredits);
                    }

                    if (totalCredits == 100.0) {
                        teamsByCredit.add(team);
                    }
                }
            } else if(creditGroup.getCheckedRadioButtonId() == creditRange2Button.getId()){
                for(Team team : CricketRulesActivity.this.teams){
                    double totalCredits =  0.0;
                    for (Player player :  team.getPlayers()){
                        totalCredits = PlayerCreditHelper.addCredits(player, totalCredits);
                    }

                    if(totalCredits <= 99.5 && totalCredits >= 99.0){
                        teamsByCredit.add(team);
                    }
                }
            } else{
                for(Team team : CricketRulesActivity.this.teams){
                    double totalCredits =  0.0;
                    for (Player player :  team.getPlayers()){
                        totalCredits = PlayerCreditHelper.addCredits(player, totalCredits);
                    }

                    if(totalCredits < 99.0){
                        teamsByCredit.add(team);
                    }
                }
            }
            return teamsByCredit;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Shows a modal progress dialog, enumerates every 11-player subset of the squad into
     * combinations, and turns those that meet the squad and role limits into Team objects in
     * teams.
     */
    public class TeamGenerationTask extends AsyncTask<List<Player>, Void ,Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.DKGRAY));
            progressDialog.setIndeterminate(false);
            progressDialog.setTitle("Loading ... ");
            progressDialog.setMessage("Please wait while we load possible teams !");
            // Taps outside the dialog do not close it; it stays up until onPostExecute.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(List<Player>... lists) {
            List<Player> players = lists[0];
            // One buffer is reused across the whole recursion, and generateCombinations copies it
            // into a fresh list at each complete eleven.
            Player[] array = new Player[11];
            // Start 0 and end size - 1 cover the whole squad, and 11 is the team size.
            generateCombinations(players, array, 0, players.size()-1, 0, 11, combinations);
            for(List<Player> elevenPlayers : combinations) {
                // Squad balance is measured against the first player's squad, compared by name
                // with case ignored.
                String firstPlayerTeamName = elevenPlayers.get(0).getSquad().getName();
                // These counters shadow the activity fields of the same names and start at zero
                // for each eleven.
                int wkCount = 0;
                int batCount = 0;
                int allCount = 0;
                int bowlCount = 0;
                int squadCount = 0;
                double points = 0;
                double selectedBy = 0;
                for(Player player : elevenPlayers){
                    if(PlayerTypeMatcher.matchesPlayerType(player, "WK")){
                        wkCount++;
                    }
                    if(PlayerTypeMatcher.matchesPlayerType(player, "BAT")){
                        batCount++;
                    }
                    if(PlayerTypeMatcher.matchesPlayerType(player, "ALL")){
                        allCount++;
                    }
                    if(PlayerTypeMatcher.matchesPlayerType(player, "BOWL")){
                        bowlCount++;
                    }
                    if(player.getSquad().getName().equalsIgnoreCase(firstPlayerTeamName)){
                        squadCount++;
                    }

                    // A missing points or selection figure counts as zero, so it neither breaks
                    // the sum nor throws.
                    points = points + (player.getPoints() != null ? player.getPoints() : 0);
                    selectedBy = selectedBy + (player.getSelectedBy() != null ? player.getSelectedBy() : 0);

                }

                // An eleven is kept only if 4 to 7 players come from the first player's squad,
                // with 1 to 4 keepers, 3 to 6 batters, 1 to 4 all-rounders and 3 to 6 bowlers.
                // Example: 1 WK, 3 BAT, 3 ALL and 4 BOWL with 6 players from one squad passes, but
                // 8 from that squad fails.
                if(!(squadCount < 4 || squadCount > 7) &&
                        !(wkCount < 1 || wkCount > 4) &&
                        !(batCount < 3 || batCount > 6) &&
                        !(allCount < 1 || allCount > 4) &&
                        !(bowlCount < 3 || bowlCount > 6)
                ){
                    Team team = new Team();
                    team.setTotalPoints(points);
                    team.setPlayers(elevenPlayers);
                    team.setSelectedBy(selectedBy);
                    teams.add(team);
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            // Dismisses only if the dialog is still showing and, when its base context is an
            // Activity, that activity is neither finishing nor destroyed. Dismissing a dialog
            // whose window has gone can throw.
            if(progressDialog != null) {
                if (progressDialog.isShowing()){
                    Context baseContext = ((ContextWrapper) progressDialog.getContext()).getBaseContext();
                    if(baseContext instanceof Activity) {
                        if (!((Activity) baseContext).isFinishing() && !((Activity) baseContext).isDestroyed() ) {
                            progressDialog.dismiss();
                        }
                    }
                    else
                        progressDialog.dismiss();
                }
                // The field is cleared whether or not a dismissal happened, so later code does not
                // touch this dialog again.
                progressDialog = null;
            }
        }
    }
    /**
     * Fills combinations[index..r-1] recursively, taking players in increasing position from
     * array[start..end]. Each complete r-length pick is appended to out, in lexicographic order of
     * positions. The loop stops once fewer than r - index players remain, so no branch starts that
     * cannot finish. With 13 players and r = 11 it adds 78 lists. With fewer than r players it
     * adds none, unless r is 0.
     */
    public static void generateCombinations(List<Player> array, Player[] combinations, int start, int end, int index, int r, List<List<Player>> out){
        int i;
        if (index == r) {
            // A fresh list is needed for each result because the next branch overwrites the shared
            // buffer.
            List<Player> combination = new ArrayList<>();
            for (int j = 0; j < r; j++) {
                combination.add(combinations[j]);
            }
            out.add(combination);
        }
        else {
            // Example: at index 0 with 13 players (end 12) and r = 11, i runs from 0 to 2, since
            // at i = 3 only 10 players remain for 11 slots.
            for (i = start; i <= end && end - i + 1 >= r - index; i++) {
                combinations[index] = array.get(i);
                generateCombinations(array, combinations, i+1, end, index+1, r, out);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Reorder-to-front brings an existing players screen forward instead of stacking a new
        // one, and finish removes this screen from the back stack.
        Intent intent = new Intent(this, CricketPlayersViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.only_no_ads_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the pro item is handled. NEW_TASK with CLEAR_TASK makes the pro screen the only one
        // in its task, and control still reaches the superclass call afterwards.
        switch(item.getItemId()){
            case R.id.action_pro:
                Intent intent2 = new Intent(this, ProVersionActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent2);
                finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds to the "coins" count stored in the private "pref" file, starting from 0 when the key is
     * absent. A negative argument subtracts, and apply writes the change asynchronously. Example:
     * 40 stored plus 10 gives 50.
     */
    public final void addCoins(int coins){
        SharedPreferences settings = getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        int existingCoins = settings.getInt("coins", 0);
        existingCoins = existingCoins + coins;
        editor.putInt("coins", existingCoins);
        editor.apply();
    }
}
