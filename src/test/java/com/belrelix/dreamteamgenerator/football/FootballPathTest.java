/*
 * Walks the football flow from the home card through fixtures, players and rules to the previews,
 * against LocalServer started before each test. Each screen is built from the intent the one
 * before it started. waitUntil waits for data that loads in the background. The tests pick players
 * through Ui.pick and check Next, the badges, the generated teams for each formation, sharing,
 * sorting by points, and the error path for a match with no players.
 */
package com.belrelix.dreamteamgenerator.football;

import static com.belrelix.dreamteamgenerator.Ui.row;
import static com.belrelix.dreamteamgenerator.Ui.rows;
import static com.belrelix.dreamteamgenerator.Ui.started;
import static com.belrelix.dreamteamgenerator.Ui.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.dreamteamgenerator.LocalServer;
import com.belrelix.dreamteamgenerator.R;
import com.belrelix.dreamteamgenerator.Ui;
import com.belrelix.dreamteamgenerator.activity.TabActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.lineup.Formation343Holder;
import app.lineup.Formation352Holder;
import app.lineup.Formation433Holder;
import app.lineup.Formation442Holder;
import app.lineup.Formation451Holder;
import app.lineup.Formation532Holder;
import app.lineup.Formation541Holder;
import app.melnofen.holder.PlayerAdapter;

/** The football path as a user clicks it, on the stand-in data server. */
@RunWith(RobolectricTestRunner.class)
public class FootballPathTest {

    /**
     * Indexed by spinner position minus one, so position 1 expects Formation343Holder and position
     * 7 expects Formation541Holder.
     */
    private static final Class<?>[] HOLDERS = {Formation343Holder.class, Formation352Holder.class,
            Formation433Holder.class, Formation442Holder.class, Formation451Holder.class,
            Formation532Holder.class, Formation541Holder.class};

    @Before
    public void server() {
        // Started before each test because every path loads fixtures or players from it.
        LocalServer.start();
    }

    /** The players screen of match 6001, reached from the football card. */
    private static FootballPlayersViewActivity playersScreen() {
        TabActivity home = Robolectric.buildActivity(TabActivity.class).setup().get();
        home.findViewById(R.id.football_card).performClick();
        // The fixtures screen is built from the intent the football card started.
        FootballTeamsViewActivity fixtures = Robolectric.buildActivity(FootballTeamsViewActivity.class,
                started(home, FootballTeamsViewActivity.class)).setup().get();
        waitUntil("the fixtures", () -> rows(fixtures.matchesList) > 0);
        // Two fixtures are listed. The first one leads to match 6001.
        assertEquals(2, rows(fixtures.matchesList));
        row(fixtures.matchesList, 0).findViewById(R.id.title).performClick();
        Intent toPlayers = started(fixtures, FootballPlayersViewActivity.class);
        assertEquals("6001", toPlayers.getStringExtra("matchId"));
        FootballPlayersViewActivity players = Robolectric.buildActivity(FootballPlayersViewActivity.class,
                toPlayers).setup().get();
        waitUntil("the players", () -> rows(players.playersList) > 0);
        return players;
    }

    /** Taps the first unpicked row of this squad and type; true when Next is then enabled. */
    private static boolean pick(FootballPlayersViewActivity players, String squad, String type) {
        // Ui.pick taps the row, and Next is read straight after, so the value reflects this pick.
        Ui.pick(players.playersList, squad, type);
        return players.nextButton.isEnabled();
    }

    @Test
    public void fromTheFootballCardToAPreviewOfEachFormation() {
        FootballPlayersViewActivity players = playersScreen();
        // The match lists 22 players.
        assertEquals(22, rows(players.playersList));

        // 1 GK, 5 DEF, 5 MID and 3 ST, seven a side: every formation can be made.
        String[] picks = {"GK", "DEF", "DEF", "DEF", "MID", "MID", "ST", "DEF", "DEF", "MID", "MID", "MID", "ST", "ST"};
        for (int i = 0; i < picks.length; i++) {
            // Picks 1 to 7 go to the team named at index 0, and picks 8 to 14 to the team named at
            // index 2.
            String squad = players.teamAndFlagInfo[i < 7 ? 0 : 2];
            // Next is enabled only once i reaches 12, so picks 1 to 12 leave it off and picks 13
            // and 14 turn it on.
            assertEquals("Next after pick " + (i + 1), i >= 12, pick(players, squad, picks[i]));
        }
        assertEquals("14", players.totalSelectedButton.getText().toString());
        assertEquals(1, players.goalkeeperBadge.getBadgeValue());
        assertEquals(5, players.defenderBadge.getBadgeValue());
        assertEquals(5, players.midfielderBadge.getBadgeValue());
        assertEquals(3, players.strikerBadge.getBadgeValue());
        assertEquals(7, players.teamABadge.getBadgeValue());
        // The badges add up to 14, matching both the role counts and the seven on each side.
        assertEquals(7, players.teamBBadge.getBadgeValue());

        players.nextButton.performClick();
        FootballRulesActivity rules = Robolectric.buildActivity(FootballRulesActivity.class,
                started(players, FootballRulesActivity.class)).setup().get();
        // Generation is done once the loading dialog field is cleared to null. By then 265 teams
        // exist.
        waitUntil("the generated teams", () -> rules.loadingDialog == null);
        assertEquals(265, rules.teams.size());
        ((RadioButton) rules.findViewById(R.id.bowling)).setChecked(true);
        assertEquals(View.VISIBLE, rules.combinationSpinner.getVisibility());

        // Teams of exactly 100 credits (the default) in each formation, the best 10 at most.
        int[] expected = {10, 5, 3, 10, 1, 1, 6};
        FootballTeamPreviewActivity preview = null;
        for (int formation = 1; formation <= 7; formation++) {
            // Position 0 is never chosen. Positions 1 to 7 select the seven formations in HOLDERS
            // order.
            rules.combinationSpinner.setSelection(formation);
            shadowOf(Looper.getMainLooper()).idle();
            rules.findViewById(R.id.create_team_btn).performClick();
            // Waits until the rules screen has queued the preview intent. Peek leaves the intent
            // in place for started to take.
            waitUntil("the preview", () -> shadowOf(rules).peekNextStartedActivity() != null);
            preview = Robolectric.buildActivity(FootballTeamPreviewActivity.class,
                    started(rules, FootballTeamPreviewActivity.class)).setup().get();
            RecyclerView teamsList = preview.findViewById(R.id.teamsList);
            // Row counts come from expected, so for example formation 2 gives 5 teams.
            assertEquals(expected[formation - 1], rows(teamsList));
            for (int i = 0; i < rows(teamsList); i++) {
                // Every row of a preview uses the holder of the chosen formation.
                assertEquals(HOLDERS[formation - 1], teamsList.getChildViewHolder(row(teamsList, i)).getClass());
            }
        }

        // Share the first team of the last preview, on a 480 x 800 screen so that the card fits the
        // host's drawing cache (480 x 800 x 4 bytes).
        RecyclerView teamsList = preview.findViewById(R.id.teamsList);
        // Lays the list out at 480 x 800 px by hand so the first card has a holder before share is
        // tapped.
        teamsList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        teamsList.layout(0, 0, 480, 800);
        teamsList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.shareImageView).performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // A chooser wrapping an intent with a stream shows the card was shared as an image.
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

    }

    @Test
    public void nextNeedsFourOfEachSideAndAKeeper() {
        FootballPlayersViewActivity players = playersScreen();
        // Eleven picks on the first side, two keepers among them.
        for (String type : new String[] {"GK", "GK", "DEF", "DEF", "DEF", "DEF", "MID", "MID", "MID", "ST", "ST"}) {
            pick(players, players.teamAndFlagInfo[0], type);
        }
        String b = players.teamAndFlagInfo[2];
        // The second side reaches four players only with the fourth pick, the ST, so only that
        // pick enables Next.
        boolean[] next = {pick(players, b, "MID"), pick(players, b, "MID"), pick(players, b, "MID"), pick(players, b, "ST")};
        assertArrayEquals(new boolean[] {false, false, false, true}, next);

        PlayerAdapter adapter = (PlayerAdapter) players.playersList.getAdapter();
        // Unpicks every selected keeper by tapping its row. The 15 picks less the two keepers
        // leave 13.
        for (int i = 0; i < adapter.players.size(); i++) {
            if (adapter.selectedPositions.get(i) && adapter.players.get(i).getType().getName().equals("GK")) {
                row(players.playersList, i).performClick();
            }
        }
        assertEquals("13", players.totalSelectedButton.getText().toString());
        // With four a side but no keeper, Next is off again.
        assertFalse(players.nextButton.isEnabled());
    }

    @Test
    public void sortingByMatchPointsReloadsThePlayers() {
        FootballPlayersViewActivity players = playersScreen();
        RecyclerView.Adapter<?> before = players.playersList.getAdapter();
        // Sort is chosen through the menu, and option 1 of its dialog sorts by match points.
        players.onOptionsItemSelected(new RoboMenuItem(R.id.action_order));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Sorting installs a new adapter, so the wait compares against the one captured before.
        waitUntil("the players again", () -> players.playersList.getAdapter() != before);
        PlayerAdapter adapter = (PlayerAdapter) players.playersList.getAdapter();
        for (int i = 1; i < adapter.players.size(); i++) {
            // Points never rise down the list, so the order is descending with ties allowed.
            assertFalse(adapter.players.get(i).getPoints() > adapter.players.get(i - 1).getPoints());
        }
    }

    @Test
    public void aMatchWithoutPlayersShowsTheErrorToastAndClosesTheDialog() {
        // Match 999 under tour 201 has no players on the server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FootballPlayersViewActivity.class)
                .putExtra("tourId", "201").putExtra("matchId", "999")
                .putExtra("teamAndFlagInfo", new String[] {"Ashford Rovers", "", "Kingsbridge Athletic", ""});
        FootballPlayersViewActivity players = Robolectric.buildActivity(FootballPlayersViewActivity.class, intent).setup().get();
        // The error toast is the sign that the load answered.
        waitUntil("the answer", () -> ShadowToast.shownToastCount() > 0);
        assertEquals("Error - Please try again after sometime !!!", ShadowToast.getTextOfLatestToast());
        // The error path closes the loading dialog and leaves the list empty.
        assertFalse(players.loadingDialog.isShowing());
        assertEquals(0, rows(players.playersList));
    }
}
