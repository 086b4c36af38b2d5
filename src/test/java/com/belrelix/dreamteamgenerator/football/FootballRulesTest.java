/*
 * Builds small made-up squads, opens the rules screen on them, picks options through its radio
 * buttons and formation spinner, presses create and reads back the list of teams the screen saved
 * to storage. Each squad is sized so that the number of valid teams can be counted by hand and
 * checked exactly. The helpers must run in order: rules waits for the first generation to finish,
 * and create waits for the preview screen to start before it loads the saved file. One activity
 * may serve several create calls, and radio choices from earlier calls stay checked.
 */
package com.belrelix.dreamteamgenerator.football;

import static com.belrelix.dreamteamgenerator.Ui.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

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
import java.util.Comparator;
import java.util.List;
import java.util.function.ToDoubleFunction;

import app.storage.ObjectStorage;

/** The formation rules, driven through the rules screen and read back from the file it writes. */
@RunWith(RobolectricTestRunner.class)
public class FootballRulesTest {

    /**
     * Same order as the spinner's entries after its prompt, so spinner position i + 1 selects
     * FORMATIONS[i].
     */
    private static final String[] FORMATIONS = {"3-4-3", "3-5-2", "4-3-3", "4-4-2", "4-5-1", "5-3-2", "5-4-1"};

    /** Players of one squad, 8 credits each; points, selection and C/VC rates vary with the id. */
    private static List<Player> squad(List<Player> into, String squad, String... types) {
        // Ids continue from whatever the list already holds, so a second squad added to the same
        // list gets fresh ids: squad A's seven take 1 to 7 and squad B's take 8 to 14.
        for (String type : types) {
            int id = into.size() + 1;
            // For id 1 this gives points 7, selectedBy 5, C rate 4 and VC rate 12; for id 2 it
            // gives 14, 10, 7 and 23. Every player costs 8, so an 11-player team costs 88 and
            // passes a below-99-credit filter.
            into.add(new Gson().fromJson(String.format("{id:%d,name:'P %d',credits:8,points:%d,selectedBy:%d,"
                    + "type:{name:'%s'},squad:{name:'%s'},artwork:[{src:''}],statistics:{role:"
                    + "[{id:1,selectionRate:%d},{id:2,selectionRate:%d}]}}", id, id, id * 7 % 15, id * 5 % 17,
                    type, squad, id * 3 % 19 + 1, id * 11 % 23 + 1), Player.class));
        }
        // Returns the same list it filled, so a second squad can be added to the result.
        return into;
    }

    /** 1 GK, 5 DEF, 5 MID and 3 ST, seven a side: 265 teams, every formation among them. */
    private static List<Player> everyFormation() {
        List<Player> players = squad(new ArrayList<>(), "A", "GK", "DEF", "DEF", "DEF", "MID", "MID", "ST");
        return squad(players, "B", "DEF", "DEF", "MID", "MID", "MID", "ST", "ST");
    }

    private static FootballRulesActivity rules(List<Player> players) {
        // A fresh ArrayList is passed because List itself is not Serializable, while ArrayList
        // matches putExtra's Serializable overload.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FootballRulesActivity.class)
                .putExtra("players", new ArrayList<>(players));
        // setup takes the activity through create, start and resume, which starts the first
        // generation; the wait then lasts until the loading dialog has been cleared.
        FootballRulesActivity rules = Robolectric.buildActivity(FootballRulesActivity.class, intent).setup().get();
        waitUntil("the generated teams", () -> rules.loadingDialog == null);
        return rules;
    }

    /** Checks the radio buttons (teams below 99 credits, and the given ones), creates and reads the teams. */
    @SuppressWarnings("unchecked")
    private static List<Team> create(FootballRulesActivity rules, int... radios) {
        ((RadioButton) rules.findViewById(R.id.none)).setChecked(true);
        // These radios are checked after none, so a radio in the same group as an earlier choice
        // replaces it; radios not touched here stay as a previous call left them.
        for (int id : radios) {
            ((RadioButton) rules.findViewById(id)).setChecked(true);
        }
        rules.findViewById(R.id.create_team_btn).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call waits for
        // a new start and not for one left by an earlier create.
        waitUntil("the preview", () -> shadowOf(rules).getNextStartedActivity() != null);
        // The teams are read from the file the screen saved, not from the preview's intent.
        return (List<Team>) ObjectStorage.load(rules, "createFootballPlayers.ser");
    }

    private static long count(Team team, String type) {
        return team.getPlayers().stream().filter(p -> p.getType().getName().equals(type)).count();
    }

    private static String formation(Team team) {
        return count(team, "DEF") + "-" + count(team, "MID") + "-" + count(team, "ST");
    }

    @Test
    public void generationKeepsOneKeeperThreeToFiveALineAndFourToSevenASide() {
        List<Player> players = squad(new ArrayList<>(), "A", "GK", "GK", "DEF", "DEF", "DEF", "DEF", "ST", "ST", "ST");
        squad(players, "B", "DEF", "DEF", "MID", "MID", "MID");
        // Three of the 14 are left out: one of the two GK (never a MID, or fewer than 3 MID), and two of
        // the other nine with at least one DEF (else 6 DEF) and one of A's (else 8 of A): 2 x (36 - 3 - 1).
        List<Team> teams = create(rules(players), R.id.hundredTeams);
        // 64 is under the cap of 100 chosen here, so every valid team is kept and the count is
        // exact.
        assertEquals(64, teams.size());
        for (Team team : teams) {
            assertEquals(1, count(team, "GK"));
            assertEquals(3, count(team, "MID"));
            assertTrue(count(team, "DEF") <= 5);
            assertTrue(team.getPlayers().stream().filter(p -> p.getSquad().getName().equals("A")).count() <= 7);
        }
    }

    @Test
    public void theFormationFilterKeepsExactlyTheChosenFormation() {
        FootballRulesActivity rules = rules(everyFormation());
        // Left on "Choose team combination", the first formation applies.
        List<Team> teams = create(rules, R.id.bowling, R.id.hundredTeams);
        assertEquals(50, teams.size());
        teams.forEach(team -> assertEquals("3-4-3", formation(team)));
        // Out of 5 DEF, 5 MID and 3 ST, e.g. 3-4-3 leaves out 2 DEF and 1 MID: 10 x 5.
        int[] expected = {50, 30, 50, 75, 15, 30, 15};
        // The other rows follow the same way: 4-4-2 leaves out 1 of 5 DEF, 1 of 5 MID and 1 of 3
        // ST, so 5 x 5 x 3 = 75, and the seven counts add up to all 265 teams.
        for (int i = 0; i < 7; i++) {
            // Position 0 is the prompt; idling the main looper lets the spinner's posted selection
            // callback run before the next create.
            rules.combinationSpinner.setSelection(i + 1);
            shadowOf(Looper.getMainLooper()).idle();
            // No count radio is given here, so hundredTeams from the first call stays checked and
            // 75 teams are not cut to the default ten.
            teams = create(rules);
            assertEquals(FORMATIONS[i], expected[i], teams.size());
            for (Team team : teams) {
                assertEquals(FORMATIONS[i], formation(team));
            }
        }
    }

    @Test
    public void aFormationNoTeamFitsEndsInTheNoTeamsMessage() {
        List<Player> players = everyFormation();
        // Drops squad B's last ST (id 14), which leaves only 2 ST, so no team can play 4-3-3.
        players.remove(players.size() - 1);
        FootballRulesActivity rules = rules(players);
        ((RadioButton) rules.findViewById(R.id.bowling)).setChecked(true);
        // Position 3 is FORMATIONS[2], 4-3-3, which needs 3 ST.
        rules.combinationSpinner.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        rules.findViewById(R.id.create_team_btn).performClick();
        waitUntil("the no teams message", () -> ShadowToast.getLatestToast().getView() instanceof TextView
                && ((TextView) ShadowToast.getLatestToast().getView()).getText().toString()
                        .equals(rules.getString(R.string.no_team_text)));
        // No preview was started, so generation stopped at the message.
        assertNull(shadowOf(rules).getNextStartedActivity());
    }

    @Test
    public void theTeamCountIsCappedAtTenFiftyOrAHundred() {
        FootballRulesActivity rules = rules(everyFormation());
        // With no count radio checked yet, ten of the 265 teams are kept.
        assertEquals(10, create(rules).size());
        assertEquals(100, create(rules, R.id.hundredTeams).size());
        // The later count choice replaces the earlier one and brings the count down again.
        assertEquals(50, create(rules, R.id.fiftyTeams).size());
    }

    @Test
    public void teamsComeInTheChosenOrder() {
        FootballRulesActivity rules = rules(everyFormation());
        // Each radio is paired with the key at the same index in keys, and its teams must be
        // sorted by that key.
        int[] radios = {R.id.mostSelectedByPlayers, R.id.mostTotalPointsPlayers, R.id.bothPlayers};
        List<ToDoubleFunction<Team>> keys = List.of(Team::getSelectedBy, Team::getTotalPoints,
                t -> t.getSelectedBy() + t.getTotalPoints());
        for (int i = 0; i < 3; i++) {
            List<Team> teams = create(rules, R.id.fiftyTeams, radios[i]);
            for (int j = 1; j < teams.size(); j++) {
                // Descending order: no team may score above the one before it, and equal keys are
                // allowed.
                assertFalse(keys.get(i).applyAsDouble(teams.get(j)) > keys.get(i).applyAsDouble(teams.get(j - 1)));
            }
        }
    }

    @Test
    public void captainsAreRandomOrTheMostChosen() {
        FootballRulesActivity rules = rules(everyFormation());
        // Without selectionRateCVc, the pair is only checked to be two different members of the
        // team.
        for (Team team : create(rules, R.id.fiftyTeams)) {
            assertNotEquals(team.getCaptainId(), team.getViceCaptainId());
            assertTrue(team.getPlayers().stream().anyMatch(p -> p.getId().equals(team.getCaptainId())));
            assertTrue(team.getPlayers().stream().anyMatch(p -> p.getId().equals(team.getViceCaptainId())));
        }
        for (Team team : create(rules, R.id.fiftyTeams, R.id.selectionRateCVc)) {
            // Role 0 rates are 4, 7, 10 and so on for ids 1, 2, 3, and neither role repeats a rate
            // among the 14 ids, so each max is a single player.
            Player captain = team.getPlayers().stream().max(rate(0)).get();
            assertEquals(captain.getId(), team.getCaptainId());
            // The vice captain is the best role 1 rate among the others, so a player with the top
            // rate in both roles still takes only the captaincy.
            assertEquals(team.getPlayers().stream().filter(p -> p != captain).max(rate(1)).get().getId(),
                    team.getViceCaptainId());
        }
    }

    private static Comparator<Player> rate(int role) {
        // get(role) reads by list position, and squad's JSON fills that list with role id 1 and
        // then role id 2.
        return Comparator.comparing(p -> p.getStatistics().getRole().get(role).getSelectionRate());
    }
}
