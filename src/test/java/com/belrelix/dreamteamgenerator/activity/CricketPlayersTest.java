/*
 * Robolectric tests of the cricket players screen against the local data server. They cover the
 * selection rules that enable Next, the badge counters, sorting from the options menu, a failed
 * load, and the sort comparators both sports use. Each screen is built directly with the tour,
 * match and squad names the fixtures screen would pass, and loads are awaited by pumping the main
 * looper.
 */
package com.belrelix.dreamteamgenerator.activity;

import static com.belrelix.dreamteamgenerator.Ui.rows;
import static com.belrelix.dreamteamgenerator.Ui.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.belrelix.dreamteamgenerator.LocalServer;
import com.belrelix.dreamteamgenerator.R;
import com.belrelix.dreamteamgenerator.Ui;
import com.belrelix.dreamteamgenerator.model.players.Player;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

import app.handlers.PointsComparator;
import app.handlers.SelectedByComparator;
import app.lineup.PlayerPointsComparator;
import app.lineup.PlayerSelectedByComparator;
import app.melnofen.holder.PlayerAdapter;

@RunWith(RobolectricTestRunner.class)
public class CricketPlayersTest {

    @Before
    public void server() {
        LocalServer.start();
    }

    private static CricketPlayersViewActivity players(String matchId) {
        // teamAndFlagInfo alternates squad name and flag; the flags are left empty here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CricketPlayersViewActivity.class)
                .putExtra("tourId", "101").putExtra("matchId", matchId)
                .putExtra("teamAndFlagInfo", new String[] {"Harbour Hawks", "", "Ridge Rangers", ""});
        return Robolectric.buildActivity(CricketPlayersViewActivity.class, intent).setup().get();
    }

    /** Taps the first unpicked player of this squad and type. */
    private static void tap(CricketPlayersViewActivity screen, String squad, String type) {
        Ui.pick(screen.playersList, squad, type);
    }

    @Test
    public void nextIsEnabledOnlyForAPickThatKeepsEveryRule() {
        CricketPlayersViewActivity screen = players("5001");
        waitUntil("the players", () -> rows(screen.playersList) > 0);
        // Nine from Harbour Hawks: a keeper, four batters, an all-rounder and three bowlers.
        for (String type : new String[] {"WK", "BAT", "BAT", "BAT", "ALL", "BOWL", "BOWL", "BOWL", "BAT"}) {
            tap(screen, "Harbour Hawks", type);
        }
        for (String type : new String[] {"WK", "BAT", "BOWL"}) {
            tap(screen, "Ridge Rangers", type);
        }
        // 12 players, 3 of them from the second squad.
        assertFalse(screen.nextButton.isEnabled());
        // A second Hawks keeper makes ten from that side.
        tap(screen, "Harbour Hawks", "WK");
        // 13 players, but still only 3 from the second squad.
        assertFalse(screen.nextButton.isEnabled());
        // A fourth Rangers player brings the second squad to four and the pick to 14, which
        // enables Next.
        tap(screen, "Ridge Rangers", "BOWL");
        assertTrue(screen.nextButton.isEnabled());
        assertEquals("14", screen.totalSelectedButton.getText().toString());
        // Three keepers: two from the Hawks and one from the Rangers.
        assertEquals(3, screen.wicketKeeperBadge.getBadgeValue());
        assertEquals(10, screen.teamABadge.getBadgeValue());
        assertEquals(4, screen.teamBBadge.getBadgeValue());
        assertEquals(14, screen.selectedPlayers.size());
    }

    @Test
    public void sortingByMatchPointsReloadsTheListInPointsOrder() {
        CricketPlayersViewActivity screen = players("5001");
        waitUntil("the players", () -> rows(screen.playersList) > 0);
        // Calls the menu handler directly with a fake item instead of opening a menu.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_order));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The current adapter is kept so the wait can tell when the sort installs a new one.
        PlayerAdapter before = (PlayerAdapter) screen.playersList.getAdapter();
        // Item 1 of the order dialog is the match-points sort.
        shadowOf(dialog).clickOnItem(1);
        waitUntil("the sorted players", () -> screen.playersList.getAdapter() != before);
        List<Player> sorted = ((PlayerAdapter) screen.playersList.getAdapter()).players;
        for (int i = 1; i < sorted.size(); i++) {
            // Points must never rise down the list.
            assertTrue(sorted.get(i - 1).getPoints() >= sorted.get(i).getPoints());
        }
    }

    @Test
    public void aFailedLoadShowsItsToastAndLeavesTheScreenUsable() {
        // Match 999 leads to a failed load, which ends in the connection toast.
        CricketPlayersViewActivity screen = players("999");
        waitUntil("the answer", () -> ShadowToast.shownToastCount() > 0);
        assertEquals("Please check your internet connection and try again !!!", ShadowToast.getTextOfLatestToast());
        // The loading dialog is dismissed and the list stays empty rather than the screen hanging.
        assertFalse(screen.loadingDialog.isShowing());
        assertEquals(0, rows(screen.playersList));
    }

    @Test
    public void bothSportsSortPlayersWithoutASelectionRateOrPointsLast() {
        // The raw Comparator type lets comparators from the two lineup packages share one array.
        // The first two sort on selectedBy, the last two on points.
        Comparator[] comparators = {SelectedByComparator.INSTANCE, PlayerSelectedByComparator.INSTANCE,
                PointsComparator.INSTANCE, PlayerPointsComparator.INSTANCE};
        for (int i = 0; i < comparators.length; i++) {
            Function<Player, Double> key = i < 2 ? Player::getSelectedBy : Player::getPoints;
            List<Player> sorted = new ArrayList<>();
            for (Double value : new Double[] {3.0, null, 5.0, null, 4.0}) {
                Player player = new Player();
                player.setSelectedBy(value);
                // Both fields get the same value, so every comparator sees the same input
                // whichever key it reads.
                player.setPoints(value);
                sorted.add(player);
            }
            Collections.sort(sorted, comparators[i]);
            List<Double> order = new ArrayList<>();
            sorted.forEach(player -> order.add(key.apply(player)));
            // Descending, with both nulls last: 3, null, 5, null, 4 becomes 5, 4, 3, null, null.
            assertEquals(Arrays.asList(5.0, 4.0, 3.0, null, null), order);
        }
    }
}
