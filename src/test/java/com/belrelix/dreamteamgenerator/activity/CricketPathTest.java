/*
 * One end-to-end Robolectric run of the cricket flow against the local data server. Each screen is
 * built by hand from the intent the screen before it fired, since Robolectric only records started
 * activities. Network loads and team generation are awaited with waitUntil. The test picks
 * fourteen players through the list rows and ends by reading back the teams the rules screen saved
 * for the preview.
 */
package com.belrelix.dreamteamgenerator.activity;

import static com.belrelix.dreamteamgenerator.Ui.row;
import static com.belrelix.dreamteamgenerator.Ui.rows;
import static com.belrelix.dreamteamgenerator.Ui.started;
import static com.belrelix.dreamteamgenerator.Ui.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.dreamteamgenerator.LocalServer;
import com.belrelix.dreamteamgenerator.R;
import com.belrelix.dreamteamgenerator.Ui;
import com.belrelix.dreamteamgenerator.model.Team;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.storage.ObjectStorage;

/** The cricket path as a user clicks it, on the stand-in data server. */
@RunWith(RobolectricTestRunner.class)
public class CricketPathTest {

    @Before
    public void server() {
        // Runs before each test; start only launches the server on its first call in the JVM.
        LocalServer.start();
    }

    @Test
    public void fromTheCricketCardToAPreviewOfGeneratedTeams() {
        TabActivity home = Robolectric.buildActivity(TabActivity.class).setup().get();
        home.findViewById(R.id.cricket_card).performClick();
        // Built from the intent the card tap recorded, so the screen gets the extras the home
        // screen set.
        CricketTeamsViewActivity fixtures = Robolectric.buildActivity(CricketTeamsViewActivity.class,
                started(home, CricketTeamsViewActivity.class)).setup().get();
        waitUntil("the fixtures", () -> rows(fixtures.matchesList) > 0);
        // The server's data gives exactly two fixtures.
        assertEquals(2, rows(fixtures.matchesList));

        row(fixtures.matchesList, 0).findViewById(R.id.title).performClick();
        Intent toPlayers = started(fixtures, CricketPlayersViewActivity.class);
        // Tapping the first fixture's title passes its match id, 5001, to the players screen.
        assertEquals("5001", toPlayers.getStringExtra("matchId"));
        CricketPlayersViewActivity players = Robolectric.buildActivity(CricketPlayersViewActivity.class, toPlayers)
                .setup().get();
        RecyclerView list = players.playersList;
        waitUntil("the players", () -> rows(list) > 0);
        assertEquals(22, rows(list));

        // Seven of each squad: one keeper, two batters, one all-rounder and three bowlers.
        String[] picks = {"WK", "BAT", "BAT", "ALL", "BOWL", "BOWL", "BOWL"};
        // Indexes 0 and 2 of teamAndFlagInfo hold the two squad names.
        for (String squad : new String[] {players.teamAndFlagInfo[0], players.teamAndFlagInfo[2]}) {
            for (String type : picks) {
                Ui.pick(list, squad, type);
            }
        }
        // Seven picks from each side show as 14 on the counter and meet the rules, so Next is
        // enabled.
        assertEquals("14", players.totalSelectedButton.getText().toString());
        assertTrue(players.nextButton.isEnabled());

        players.nextButton.performClick();
        CricketRulesActivity rules = Robolectric.buildActivity(CricketRulesActivity.class,
                started(players, CricketRulesActivity.class)).setup().get();
        waitUntil("the generated teams", () -> rules.progressDialog == null);
        assertFalse(rules.teams.isEmpty());
        ((RadioButton) rules.findViewById(R.id.none)).setChecked(true);

        rules.findViewById(R.id.create_team_btn).performClick();
        // Any started activity ends the wait here; the preview may open only after the
        // interstitial closes.
        waitUntil("the preview", () -> org.robolectric.Shadows.shadowOf(rules).peekNextStartedActivity() != null);
        CricketTeamPreviewActivity preview = Robolectric.buildActivity(CricketTeamPreviewActivity.class,
                started(rules, CricketTeamPreviewActivity.class)).setup().get();

        RecyclerView teamsList = preview.findViewById(R.id.teamsList);
        // The preview lists 20 teams for this pick.
        assertEquals(20, rows(teamsList));
        @SuppressWarnings("unchecked")
        List<Team> teams = (List<Team>) ObjectStorage.load(preview, "createPlayers.ser");
        // Every saved team holds 11 players and a captain and vice-captain who differ.
        for (Team team : teams) {
            assertEquals(11, team.getPlayers().size());
            assertNotNull(team.getCaptainId());
            assertNotNull(team.getViceCaptainId());
            assertNotEquals(team.getCaptainId(), team.getViceCaptainId());
        }
        // A bound first row shows the adapter laid out team cards.
        assertNotNull(row(teamsList, 0).findViewById(R.id.teamNumber));
    }
}
