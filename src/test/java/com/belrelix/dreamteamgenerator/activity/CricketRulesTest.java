/*
 * Robolectric tests of the cricket rules screen. Each builds a pick of 13 or 14 players from JSON
 * and waits for the screen to generate every valid eleven. It then clicks filter options and
 * Create, and reads the teams file saved for the preview. The expected counts come from the pick's
 * fixed credits and types, so changing pick or player changes them. A missing file with a toast
 * means the filters left no team.
 */
package com.belrelix.dreamteamgenerator.activity;

import static com.belrelix.dreamteamgenerator.Ui.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;

import com.belrelix.dreamteamgenerator.R;
import com.belrelix.dreamteamgenerator.model.Team;
import com.belrelix.dreamteamgenerator.model.players.Player;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.storage.ObjectStorage;

/** The rules screen's generation and filters, run by the screen itself on a pick made here. */
@RunWith(RobolectricTestRunner.class)
public class CricketRulesTest {

    /** Player n of the pick: squad A for the first seven, type, credits, points, selected-by, C and VC rates. */
    private static Player player(int n, String type, double credits, double points, double selectedBy,
                                 double captainRate, double viceRate) {
        // Role entries carry only a selection rate: index 0 is the captain rate and index 1 the
        // vice-captain rate, as rate reads them.
        return new Gson().fromJson("{\"id\":" + n + ",\"name\":\"Player " + n + "\",\"credits\":" + credits
                + ",\"points\":" + points + ",\"selectedBy\":" + selectedBy + ",\"squad\":{\"name\":\""
                + (n <= 7 ? "A" : "B") + "\"},\"type\":{\"name\":\"" + type + "\"},\"statistics\":{\"role\":["
                + "{\"selectionRate\":" + captainRate + "},{\"selectionRate\":" + viceRate + "}]}}", Player.class);
    }

    /**
     * Players 1-7 in squad A, the rest in B; one keeper (player 1), five batters, three
     * all-rounders, four bowlers (five with player 14); 9 credits each, except player 13 with 10.
     */
    private static ArrayList<Player> pick(int size) {
        String[] types = {"WK", "BAT", "BAT", "BAT", "ALL", "ALL", "BOWL", "BAT", "BAT", "ALL", "BOWL", "BOWL", "BOWL", "BOWL"};
        ArrayList<Player> players = new ArrayList<>();
        for (int n = 1; n <= size; n++) {
            // For player n: credits 9 (10 for n = 13), points 10n, selectedBy n, captain rate n
            // (90 for player 5), vice rate n (80 for player 5, 70 for player 9).
            players.add(player(n, types[n - 1], n == 13 ? 10 : 9, 10 * n, n, n == 5 ? 90 : n, n == 5 ? 80 : n == 9 ? 70 : n));
        }
        return players;
    }

    private static CricketRulesActivity rules(ArrayList<Player> players) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CricketRulesActivity.class)
                .putExtra("players", players);
        CricketRulesActivity rules = Robolectric.buildActivity(CricketRulesActivity.class, intent).setup().get();
        // The dialog field becomes null when generation ends; teams is read only after that.
        waitUntil("the generated teams", () -> rules.progressDialog == null);
        return rules;
    }

    /** Clicks the given options, then Create, and returns the teams saved for the preview (null: none). */
    @SuppressWarnings("unchecked")
    private static List<Team> create(CricketRulesActivity rules, int... options) {
        // Deleting the file first means a null load proves this Create saved nothing.
        rules.deleteFile("createPlayers.ser");
        // The toast count is reset so the wait below reacts only to this Create's toast.
        ShadowToast.reset();
        while (shadowOf(rules).getNextStartedActivity() != null) {
            // Forget the screens opened by an earlier Create.
        }
        for (int option : options) {
            rules.findViewById(option).performClick();
        }
        rules.findViewById(R.id.create_team_btn).performClick();
        // Create ends either in a started preview or in a toast, so waiting for either covers both
        // outcomes.
        waitUntil("the filter", () -> shadowOf(rules).peekNextStartedActivity() != null
                || ShadowToast.shownToastCount() > 0);
        return (List<Team>) ObjectStorage.load(rules, "createPlayers.ser");
    }

    private static double rate(Player p, int role) {
        return p.getStatistics().getRole().get(role).getSelectionRate();
    }

    private static double credits(Team team) {
        double sum = 0;
        for (Player p : team.getPlayers()) {
            sum += p.getCredits();
        }
        return sum;
    }

    @Test
    public void everyElevenWithAKeeperAndFourToSevenPerSideIsGenerated() {
        // Of the 78 elevens of 13 players, the 12 that leave out the only keeper and the 6 that
        // leave out two of the four bowlers are dropped.
        assertEquals(60, rules(pick(13)).teams.size());
    }

    @Test
    public void creditRangesKeepExactly100Or99To99Point5OrBelow99() {
        CricketRulesActivity rules = rules(pick(13));
        // At 9 credits each an eleven costs 99, or 100 when it holds player 13.
        List<Team> exact = create(rules, R.id.credit_range_1, R.id.hundredTeams);
        // The 52 teams with player 13 make 100 credits, the other 8 make 99.
        assertEquals(52, exact.size());
        for (Team team : exact) {
            assertEquals(100.0, credits(team), 0);
        }
        // Range 2 keeps the 8 teams of 99 credits.
        assertEquals(8, create(rules, R.id.credit_range_2, R.id.hundredTeams).size());
        // Every team here is 99 or 100 credits; with the none option no team is saved and a toast
        // shows instead.
        assertNull(create(rules, R.id.none));
        assertTrue(ShadowToast.shownToastCount() > 0);
    }

    @Test
    public void aBowlingPitchKeepsOnlyTheChosenCombination() {
        CricketRulesActivity rules = rules(pick(13));
        ((Spinner) rules.findViewById(R.id.combination)).setSelection(12);
        // The spinner's listener runs on the main looper, so idle follows each selection before
        // Create.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<Team> teams = create(rules, R.id.bowling, R.id.hundredTeams);
        // "WK - 2, BAT - 3, ALL - 3, BOWL - 3" fits no team of this pick, which has one keeper.
        assertNull(teams);
        ((Spinner) rules.findViewById(R.id.combination)).setSelection(4);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Spinner index 4 with the bowling pitch keeps only teams with exactly four batters and
        // two all-rounders.
        teams = create(rules, R.id.bowling, R.id.hundredTeams);
        for (Team team : teams) {
            int bat = 0;
            int all = 0;
            for (Player p : team.getPlayers()) {
                bat += p.getType().getName().equals("BAT") ? 1 : 0;
                all += p.getType().getName().equals("ALL") ? 1 : 0;
            }
            assertEquals(4, bat);
            assertEquals(2, all);
        }
        // "WK - 1, BAT - 4, ALL - 2, BOWL - 4": one of five batters and one of three all-rounders out.
        assertEquals(15, teams.size());
    }

    @Test
    public void teamsAreSortedAndCutToTheChosenCount() {
        // Player 14, a fifth bowler at 9 credits, widens the pick so there are enough 100-credit
        // teams for every count option.
        CricketRulesActivity rules = rules(pick(14));
        List<Team> bySelection = create(rules, R.id.credit_range_1, R.id.mostSelectedByPlayers);
        // No count option is clicked here, so 20 is the screen's default cut.
        assertEquals(20, bySelection.size());
        for (int i = 1; i < bySelection.size(); i++) {
            assertTrue(bySelection.get(i - 1).getSelectedBy() >= bySelection.get(i).getSelectedBy());
        }
        List<Team> byPoints = create(rules, R.id.credit_range_1, R.id.mostTotalPointsPlayers, R.id.hundredTeams);
        // hundredTeams cuts to 100 teams, sorted by total points descending.
        assertEquals(100, byPoints.size());
        for (int i = 1; i < byPoints.size(); i++) {
            assertTrue(byPoints.get(i - 1).getTotalPoints() >= byPoints.get(i).getTotalPoints());
        }
        List<Team> both = create(rules, R.id.credit_range_1, R.id.bothPlayers, R.id.fiftyTeams);
        // 50 of the 205 teams of 100 credits.
        assertEquals(50, both.size());
        for (int i = 1; i < both.size(); i++) {
            // Both sorts on points plus selected-by combined, descending.
            assertTrue(both.get(i - 1).getTotalPoints() + both.get(i - 1).getSelectedBy()
                    >= both.get(i).getTotalPoints() + both.get(i).getSelectedBy());
        }
    }

    @Test
    public void captainsAreTheMostSelectedAsCaptainAndViceCaptainOrTwoRandomPlayers() {
        CricketRulesActivity rules = rules(pick(13));
        // The captain has the highest captain rate: player 5 at 90 when present, otherwise the
        // highest id. The vice has the highest vice rate among the rest; a team with players 5 and
        // 9 has captain 5 and vice 9 at 70.
        for (Team team : create(rules, R.id.credit_range_1, R.id.selectionRateCVc)) {
            Player captain = null;
            Player vice = null;
            for (Player p : team.getPlayers()) {
                // All rates in this pick are distinct, so the strict > finds a single maximum with
                // no ties.
                captain = captain == null || rate(p, 0) > rate(captain, 0) ? p : captain;
            }
            for (Player p : team.getPlayers()) {
                vice = p != captain && (vice == null || rate(p, 1) > rate(vice, 1)) ? p : vice;
            }
            assertEquals(captain.getId(), team.getCaptainId());
            assertEquals(vice.getId(), team.getViceCaptainId());
        }
        for (Team team : create(rules, R.id.credit_range_2, R.id.random)) {
            // Random choices are only checked for naming two different players.
            assertNotEquals(team.getCaptainId(), team.getViceCaptainId());
        }
    }
}
