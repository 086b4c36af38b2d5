/*
 * Puts the Play Core testing update manager behind PlayStore.updates. Shadows record each started
 * update flow as a string in the static PlayStore.UpdateFlows.started. Before each test the
 * manager is replaced and the list cleared, because static state outlives a test. Each test opens
 * the home screen, changes the fake store's state, and compares the recorded flow strings.
 */
package com.belrelix.dreamteamgenerator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belrelix.dreamteamgenerator.PlayStore;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/** The home screen asks the store (its testing manager here) for an update on create and resume. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayStore.Updates.class, PlayStore.UpdateFlows.class})
public class InAppUpdateTest {

    // The same list object as the static one, so it sees the entries the shadows add.
    private final List<String> flows = PlayStore.UpdateFlows.started;

    @Before
    public void store() {
        // A fresh manager per test, so update state and visible flows never carry over.
        PlayStore.updates = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        flows.clear();
    }

    private static ActivityController<TabActivity> openHome() {
        // The update check answers through main looper tasks, so they run before the controller is
        // returned.
        ActivityController<TabActivity> home = Robolectric.buildActivity(TabActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void anAvailableUpdateStartsTheImmediateFlowAndAResumeReopensItWhileInProgress() {
        PlayStore.updates.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        ActivityController<TabActivity> home = openHome();
        // Exactly one flow is recorded when the home screen is created.
        assertEquals(List.of("2 1 11"), flows);
        assertTrue(PlayStore.updates.isImmediateFlowVisible());

        PlayStore.updates.userAcceptsUpdate();
        PlayStore.updates.downloadStarts();
        // Pausing and resuming checks again. With the download started, a second entry is
        // recorded.
        home.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("2 1 11", "3 1 11"), flows);
    }

    @Test
    public void noUpdateOrOnlyAFlexibleOneStartsNoFlow() {
        PlayStore.updates.setUpdateNotAvailable();
        openHome();
        PlayStore.updates.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        // A second home screen, opened after only a flexible update is offered.
        openHome();
        // Neither the missing update nor the flexible-only one recorded a flow.
        assertEquals(List.of(), flows);
        assertFalse(PlayStore.updates.isImmediateFlowVisible());
    }
}
