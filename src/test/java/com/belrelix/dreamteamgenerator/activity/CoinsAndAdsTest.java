/*
 * Robolectric tests of the coin economy and the ads, run on squads built here as JSON. Coins are
 * read and written straight in the pref preferences. The rewarded and interstitial ads are driven
 * by clicks plus main-looper runs. Each test sets its balance first, then checks the balance, the
 * toast, button labels and whether a preview was started. Preview tests save seven teams to
 * createPlayers.ser before building the preview, which then shows a lock overlay per row.
 */
package com.belrelix.dreamteamgenerator.activity;

import static com.belrelix.dreamteamgenerator.Ui.row;
import static com.belrelix.dreamteamgenerator.Ui.started;
import static com.belrelix.dreamteamgenerator.Ui.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.dreamteamgenerator.R;
import com.belrelix.dreamteamgenerator.football.FootballRulesActivity;
import com.belrelix.dreamteamgenerator.football.FootballTeamPreviewActivity;
import com.belrelix.dreamteamgenerator.model.Team;
import com.belrelix.dreamteamgenerator.model.players.Player;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.storage.ObjectStorage;

/** Coins, the small league team, locked preview teams and the interstitials, as a new user meets them. */
@RunWith(RobolectricTestRunner.class)
public class CoinsAndAdsTest {

    /**
     * Squad and type per player: A has a keeper, three batters, an all-rounder and two bowlers
     * (7); B has a keeper, a batter, an all-rounder and three bowlers (6).
     */
    private static final String[] CRICKET = {"A WK", "A BAT", "A BAT", "A BAT", "A ALL", "A BOWL", "A BOWL",
            "B WK", "B BAT", "B ALL", "B BOWL", "B BOWL", "B BOWL"};
    private static final String[] FOOTBALL = {"A GK", "A DEF", "A DEF", "A DEF", "A MID", "A MID", "A ST",
            "B DEF", "B DEF", "B MID", "B MID", "B MID", "B ST"};

    @After
    public void defaultReward() {
        // REWARD_AMOUNT is static and one test lowers it, so it goes back to 10 after every test.
        RewardedAd.REWARD_AMOUNT = 10;
    }

    /** Player i+1 of the pick; player 1 costs firstCredits, the others credits. Role rates rise (C) and fall (VC) with the id. */
    private static ArrayList<Player> pick(String[] picks, double firstCredits, double credits) {
        ArrayList<Player> players = new ArrayList<>();
        for (int i = 0; i < picks.length; i++) {
            String[] p = picks[i].split(" ");
            // Player i+1 gets selectedBy i, captain rate i+1 and vice rate 20-i, so player 13 has
            // rates 13 and 8. Locale.US keeps the decimal point in credits a dot.
            players.add(new Gson().fromJson(String.format(Locale.US, "{id:%d,name:'Player %d',credits:%s,"
                    + "selectedBy:%d,points:1,squad:{name:'%s'},type:{name:'%s'},artwork:[{}],statistics:{role:"
                    + "[{id:1,selectionRate:%d},{id:2,selectionRate:%d}]}}", i + 1, i + 1,
                    i == 0 ? firstCredits : credits, i, p[0], p[1], i + 1, 20 - i), Player.class));
        }
        return players;
    }

    private static int coins() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE).getInt("coins", 0);
    }

    private static void setCoins(int coins) {
        // commit writes synchronously, so the balance is in place before the screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE).edit()
                .putInt("coins", coins).commit();
    }

    /** The rules screen for this pick, once its teams are generated and its rewarded ad has shown the small-team button. */
    private static CricketRulesActivity rules(ArrayList<Player> players) {
        // Only created at first, so the button can be checked hidden before the rest of the
        // lifecycle runs.
        ActivityController<CricketRulesActivity> screen = Robolectric.buildActivity(CricketRulesActivity.class,
                new Intent().putExtra("players", players)).create();
        CricketRulesActivity rules = screen.get();
        assertEquals(View.GONE, rules.createSmallTeamButton.getVisibility());
        screen.start().postCreate(null).resume().visible();
        // Generation runs off the main thread and the dialog field turns null when it ends; by
        // then the rewarded ad has shown the small-team button.
        waitUntil("the generated teams", () -> rules.progressDialog == null);
        assertEquals(View.VISIBLE, rules.createSmallTeamButton.getVisibility());
        return rules;
    }

    @Test
    public void smallLeagueTeamSpendsTenCoinsOnTheBestTeamWithin100Credits() {
        setCoins(12);
        // Player 1 costs 30, so every team with him comes to 110 credits.
        CricketRulesActivity rules = rules(pick(CRICKET, 30, 8));
        rules.createSmallTeamButton.performClick();

        // 12 coins less the 10 the small team costs leaves 2.
        assertEquals(2, coins());
        assertNotNull(started(rules, CricketTeamPreviewActivity.class));
        @SuppressWarnings("unchecked")
        List<Team> saved = (List<Team>) ObjectStorage.load(rules, "createPlayers.ser");
        assertEquals(1, saved.size());
        Team team = saved.get(0);
        int topId = 0;
        for (Player player : team.getPlayers()) {
            // A team without player 1 costs 11 × 8 = 88 credits, so only teams that leave him out
            // fit.
            assertTrue(player.getId() != 1);
            topId = Math.max(topId, player.getId());
        }
        // The captain rate rises with id, so the captain is the team's highest id.
        assertEquals(Integer.valueOf(topId), team.getCaptainId());
        // After spending, the button is back on its watch-video label.
        assertEquals("Best small league team (Watch Video)", rules.createSmallTeamButton.getText().toString());
    }

    @Test
    public void withFewerThanTenCoinsOneShownVideoEarnsTheCoinsAndGeneratesNothing() {
        // Five coins is under the ten needed, so a tap plays the rewarded video instead of
        // building a team.
        setCoins(5);
        CricketRulesActivity rules = rules(pick(CRICKET, 8, 8));
        // A second tap before the video is back finds no ad to show.
        rules.createSmallTeamButton.performClick();
        rules.createSmallTeamButton.performClick();
        assertEquals("Please wait !!!", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        // 5 coins plus the default reward of 10 makes 15.
        assertEquals(15, coins());
        assertNull(started(rules, CricketTeamPreviewActivity.class));
        // The label offers the team again, but only a later tap will build it.
        assertEquals("Get Small League Team", rules.createSmallTeamButton.getText().toString());
        // Closing the video loads the next one.
        assertTrue(rules.rewardedAd.isLoaded());
    }

    @Test
    public void whenNoTeamFitsIn100CreditsTheCoinsAreKept() {
        setCoins(10);
        // Every player costs 10, so any eleven is 110 credits and none fits within 100.
        CricketRulesActivity rules = rules(pick(CRICKET, 10, 10));
        rules.createSmallTeamButton.performClick();

        assertEquals(10, coins());
        assertNull(started(rules, CricketTeamPreviewActivity.class));
        assertEquals(rules.getString(R.string.no_team_text),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    /** The preview of seven teams of the pick's first eleven, as the rules screen saves them. */
    private static RecyclerView preview() {
        List<Team> teams = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            Team team = new Team();
            // Each team copies players 1 to 11; the sublist goes into a new ArrayList because a
            // sublist view is not serializable.
            team.setPlayers(new ArrayList<>(pick(CRICKET, 8, 8).subList(0, 11)));
            team.setSelectedBy(50.0);
            team.setTotalPoints(100.0);
            teams.add(team);
        }
        // Saved before the preview is built, because the preview shows what is in this file.
        ObjectStorage.save(RuntimeEnvironment.getApplication(), teams, "createPlayers.ser");
        CricketTeamPreviewActivity preview = Robolectric.buildActivity(CricketTeamPreviewActivity.class).setup().get();
        return preview.findViewById(R.id.teamsList);
    }

    private static boolean locked(RecyclerView list, int position) {
        // A row is locked while its transparent overlay is visible.
        return row(list, position).findViewById(R.id.transparent).getVisibility() == View.VISIBLE;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void teamsTwoToSixAreLockedUntilTenCoinsTheSubscribeLinkOrNotThePro() {
        setCoins(10);
        RecyclerView list = preview();
        Activity preview = (Activity) list.getContext();
        for (int i = 0; i < 7; i++) {
            // Only rows 1 to 5 (teams 2 to 6) are locked; teams 1 and 7 are open.
            assertEquals("team " + (i + 1), i >= 1 && i <= 5, locked(list, i));
        }
        assertEquals("You have 10 coins.", text(list, 1, R.id.coinsText));
        assertEquals("Unlock Team (10 coins)", text(list, 1, R.id.unlock_button));

        // Unlocking spends the full 10 coins and lifts that row's lock.
        row(list, 1).findViewById(R.id.unlock_button).performClick();
        assertEquals(0, coins());
        assertFalse(locked(list, 1));

        // Upgrade only opens a store page; the row stays locked.
        row(list, 2).findViewById(R.id.upgrade_button).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.dreamteammakerpro",
                shadowOf(preview).getNextStartedActivity().getDataString());
        assertTrue(locked(list, 2));

        // Subscribe opens its link, unlocks the row and saves subscribe as 1.
        row(list, 2).findViewById(R.id.subscribe_button).performClick();
        assertTrue(shadowOf(preview).getNextStartedActivity().getDataString().startsWith("https://www.youtube.com/"));
        assertFalse(locked(list, 2));
        assertEquals(1, preview.getSharedPreferences("pref", Context.MODE_PRIVATE).getInt("subscribe", 0));
    }

    @Test
    public void aVideoRewardUnderTenCoinsShowsTheBalanceButUnlocksNothing() {
        // Each video now pays 5, half the unlock price; the balance starts at 0.
        RewardedAd.REWARD_AMOUNT = 5;
        RecyclerView list = preview();
        Button unlock = row(list, 1).findViewById(R.id.unlock_button);
        TextView balance = row(list, 1).findViewById(R.id.coinsText);
        assertEquals("Watch video for 10 coins", unlock.getText().toString());

        // First video: 0 + 5 = 5 coins, still short of 10, so the label keeps asking for a video
        // and the row stays locked.
        unlock.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, coins());
        assertEquals("You have 5 coins.", balance.getText().toString());
        assertEquals("Watch video for 10 coins", unlock.getText().toString());
        assertTrue(locked(list, 1));

        // The button is looked up again from a fresh layout before the second tap.
        unlock = row(list, 1).findViewById(R.id.unlock_button);
        unlock.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Second video: 5 + 5 = 10, so the label turns to unlock, yet the row opens only on the
        // next tap.
        assertEquals("Unlock Team (10 coins)", unlock.getText().toString());
        assertTrue(locked(list, 1));
        row(list, 1).findViewById(R.id.unlock_button).performClick();
        assertEquals(0, coins());
        assertFalse(locked(list, 1));
    }

    /** Runs the main looper one task at a time until the condition holds. */
    private static void stepUntil(String what, BooleanSupplier condition) {
        // Unlike waitUntil, this runs main tasks one at a time, so a test can stop while the
        // interstitial is showing and before its close callback starts the preview.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            // The deadline is checked only when the looper is idle; while tasks remain, it keeps
            // running them.
            if (!main.isIdle()) {
                main.runOneTask();
            } else if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what);
            }
        }
    }

    @Test
    public void anInterstitialShowsBeforeEachPreviewWhichOpensWhenItCloses() {
        CricketRulesActivity rules = rules(pick(CRICKET, 8, 8));
        ((RadioButton) rules.findViewById(R.id.none)).setChecked(true);
        // The interstitial must be preloaded before Create is tapped.
        assertTrue(rules.interstitialAd.isLoaded());
        rules.findViewById(R.id.create_team_btn).performClick();
        // Showing the ad consumes it, so isLoaded turning false marks the moment it is on screen.
        stepUntil("the interstitial", () -> !rules.interstitialAd.isLoaded());
        assertNull(shadowOf(rules).peekNextStartedActivity());
        // Only closing the ad opens the preview.
        waitUntil("the cricket preview", () -> started(rules, CricketTeamPreviewActivity.class) != null);

        // The football rules screen follows the same show-then-open order with its own ad and
        // loading dialog.
        FootballRulesActivity football = Robolectric.buildActivity(FootballRulesActivity.class,
                new Intent().putExtra("players", pick(FOOTBALL, 8, 8))).setup().get();
        waitUntil("the generated teams", () -> football.loadingDialog == null);
        ((RadioButton) football.findViewById(R.id.none)).setChecked(true);
        assertTrue(football.interstitialAd.isLoaded());
        football.findViewById(R.id.create_team_btn).performClick();
        stepUntil("the interstitial", () -> !football.interstitialAd.isLoaded());
        assertNull(shadowOf(football).peekNextStartedActivity());
        waitUntil("the football preview", () -> started(football, FootballTeamPreviewActivity.class) != null);
    }
}
