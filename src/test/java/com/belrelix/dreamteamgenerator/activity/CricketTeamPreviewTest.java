/*
 * Saves twenty eleven-player cricket teams, one for each role mix, where the cricket preview reads
 * them, and only then opens the preview. It checks that every mix gets a card with the right
 * heading and first keeper credit. It then taps share on the first card and checks that a chooser
 * is started wrapping an image intent with a stream.
 */
package com.belrelix.dreamteamgenerator.activity;

import static com.belrelix.dreamteamgenerator.Ui.row;
import static com.belrelix.dreamteamgenerator.Ui.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.dreamteamgenerator.R;
import com.belrelix.dreamteamgenerator.model.Team;
import com.belrelix.dreamteamgenerator.model.players.Player;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.storage.ObjectStorage;

/**
 * Runs on a fixed 411 x 891 dp screen, so every card is measured at one size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CricketTeamPreviewTest {

    /** The 20 role mixes (WK, BAT, ALL, BOWL) that the preview has a layout for. */
    private static final String[] MIXES = {"1334", "1325", "1433", "1424", "1415", "1523", "1514", "1343", "2315",
        "2324", "2333", "2414", "2423", "2513", "3314", "3323", "3413", "4313", "1316", "1613"};

    /**
     * Builds a team from a four-digit mix in which each digit is the count of WK, BAT, ALL and
     * BOWL players in that order. For mix "1334" and serial 1, that is 1 + 3 + 3 + 4 = 11 players
     * with ids 100 to 110.
     */
    private static Team team(String mix, int serial) {
        String[] types = {"WK", "BAT", "ALL", "BOWL"};
        List<Player> players = new ArrayList<>();
        // Ids start at serial times 100, so teams of eleven never share ids across serials.
        int id = serial * 100;
        for (int t = 0; t < 4; t++) {
            // Subtracting '0' turns the digit character into its count, so '3' adds three players
            // of this type.
            for (int k = 0; k < mix.charAt(t) - '0'; k++, id++) {
                // Even ids go to squad A and odd ids to squad B, so both squads appear in every
                // team. Every player costs 9.0 credits and has a single artwork entry.
                players.add(new Gson().fromJson("{\"id\":" + id + ",\"name\":\"Sam Lee " + id + "\",\"credits\":9.0,"
                        + "\"squad\":{\"name\":\"" + (id % 2 == 0 ? "A" : "B") + "\"},\"artwork\":[{\"src\":\"\"}],"
                        + "\"type\":{\"name\":\"" + types[t] + "\"}}", Player.class));
            }
        }
        Team team = new Team();
        team.setPlayers(players);
        // The captain is the first player added, the first keeper. The vice-captain is the second
        // player, since ids start at serial times 100.
        team.setCaptainId(serial * 100);
        team.setViceCaptainId(serial * 100 + 1);
        team.setSelectedBy(12.5);
        // Expected in the heading as 845.67, which checks that points are rounded to two places.
        team.setTotalPoints(845.666);
        return team;
    }

    @Test
    public void everyRoleMixIsShownInItsLayoutAndATeamIsSharedAsAnImage() {
        ArrayList<Team> teams = new ArrayList<>();
        for (int i = 0; i < MIXES.length; i++) {
            teams.add(team(MIXES[i], i + 1));
        }
        // Saved before the activity is built, so the preview starts with these twenty teams.
        ObjectStorage.save(RuntimeEnvironment.getApplication(), teams, "createPlayers.ser");
        CricketTeamPreviewActivity preview = Robolectric.buildActivity(CricketTeamPreviewActivity.class).setup().get();
        RecyclerView list = preview.findViewById(R.id.teamsList);
        // One row per mix, 20 in all.
        assertEquals(20, rows(list));
        for (int i = 0; i < MIXES.length; i++) {
            View card = row(list, i);
            // Team numbers are one-based, matching the serial given to team(). The expected
            // heading ends with a space.
            assertEquals("Team " + (i + 1) + " (12.5 TSB, 845.67 TP) ",
                    ((TextView) card.findViewById(R.id.teamNumber)).getText().toString());
            // Every mix has at least one keeper, so wk1Credit is always filled, and it shows the
            // 9.0 every player carries.
            assertEquals("9.0", ((TextView) card.findViewById(R.id.wk1Credit)).getText().toString());
        }

        row(list, 0).findViewById(R.id.shareImageView).performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The actual share intent travels inside the chooser as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        // The share icon is still shown on the first card after the image has been taken.
        assertTrue(row(list, 0).findViewById(R.id.shareImageView).isShown());
    }
}
