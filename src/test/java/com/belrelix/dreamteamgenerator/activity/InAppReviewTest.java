/*
 * Checks that both team previews ask the store for a review flow when they open. On Back they
 * launch that flow and finish only once it ends. The store answers only when the PlayStore.Reviews
 * shadow is configured. Without it the request fails, reviewInfo stays null and Back finishes at
 * once. Empty team lists are saved first so each preview has a file to open.
 */
package com.belrelix.dreamteamgenerator.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belrelix.dreamteamgenerator.PlayStore;
import com.belrelix.dreamteamgenerator.football.FootballTeamPreviewActivity;
import com.belrelix.dreamteamgenerator.model.Team;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import app.storage.ObjectStorage;

/** The previews ask the store for a review flow on opening and launch it on Back. */
@RunWith(RobolectricTestRunner.class)
public class InAppReviewTest {

    /**
     * Rebuilt by openPreviews in each test, so the two tests do not share screens.
     */
    private CricketTeamPreviewActivity cricket;
    private FootballTeamPreviewActivity football;

    @Before
    public void teamsSaved() {
        // Both files are written before any preview is built, so neither preview opens without its
        // saved list.
        ObjectStorage.save(RuntimeEnvironment.getApplication(), new ArrayList<Team>(), "createPlayers.ser");
        ObjectStorage.save(RuntimeEnvironment.getApplication(), new ArrayList<Team>(), "createFootballPlayers.ser");
    }

    private void openPreviews() {
        cricket = Robolectric.buildActivity(CricketTeamPreviewActivity.class).setup().get();
        football = Robolectric.buildActivity(FootballTeamPreviewActivity.class).setup().get();
        // The review request completes through main looper tasks, so they run before reviewInfo is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(shadows = PlayStore.Reviews.class)
    public void backLaunchesTheRequestedReviewFlowAndClosesWhenItEnds() {
        openPreviews();
        assertNotNull(cricket.reviewInfo);
        assertNotNull(football.reviewInfo);
        cricket.onBackPressed();
        football.onBackPressed();
        // While the launched flow is still running, Back has not finished either screen.
        assertFalse(cricket.isFinishing() || football.isFinishing());
        // Running the queued tasks lets the flows end, and ending them finishes both screens.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cricket.isFinishing() && football.isFinishing());
    }

    @Test
    public void withoutThePlayStoreTheRequestFailsAndBackJustCloses() {
        openPreviews();
        assertNull(cricket.reviewInfo);
        assertNull(football.reviewInfo);
        cricket.onBackPressed();
        football.onBackPressed();
        // With no ReviewInfo, Back finishes right away without waiting on the looper.
        assertTrue(cricket.isFinishing() && football.isFinishing());
    }
}
