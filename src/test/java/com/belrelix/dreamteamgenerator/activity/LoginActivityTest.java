/*
 * Drives the login screen by answering the account-picker request it starts for a result, through
 * AccountPicker's prepared intents. A chosen account signs into Firebase and opens the home
 * screen, while a cancelled picker shows a toast and stays put. A second login while still signed
 * in goes straight home. Firebase is signed out after each test, so every test starts signed out.
 */
package com.belrelix.dreamteamgenerator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.belrelix.dreamteamgenerator.AccountPicker;
import com.belrelix.dreamteamgenerator.R;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Builds a login screen and answers the first activity it started for a result. The looper is
     * then drained so that the sign-in callbacks have finished when the screen is returned.
     */
    private static LoginActivity answerPicker(int resultCode, Intent answer) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(signIn, resultCode, answer);
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    /**
     * Takes started intents in order until one targets the given class, and returns null when none
     * do. Intents it passes over are used up, so a later call cannot see them.
     */
    private static Intent started(Activity activity, Class<?> screen) {
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            // Intents with no component, such as implicit ones, are passed over.
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void aChosenAccountSignsInAndOpensTheHomeScreen() {
        LoginActivity login = answerPicker(Activity.RESULT_OK, AccountPicker.accountChosen("ann@example.com"));

        // Firebase now holds the account the picker returned.
        assertEquals("ann@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        Intent home = started(login, TabActivity.class);
        assertNotNull(home);
        assertTrue(login.isFinishing());

        // The home intent started by login opens the sports choice with both cards visible.
        TabActivity tab = Robolectric.buildActivity(TabActivity.class, home).setup().get();
        assertEquals("Select Sports", tab.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.cricket_card).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.football_card).getVisibility());
    }

    @Test
    public void aCancelledPickerStaysOnTheLoginScreenWithItsToast() {
        LoginActivity login = answerPicker(Activity.RESULT_CANCELED, AccountPicker.cancelled());

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // The cancel result leaves no user, shows this toast, starts no home screen and keeps the
        // login screen open.
        assertEquals("Google sign in failed. Please try again !!!", ShadowToast.getTextOfLatestToast());
        assertNull(started(login, TabActivity.class));
        assertFalse(login.isFinishing());
    }

    @Test
    public void anAlreadySignedInUserGoesStraightToTheHomeScreen() {
        // This first sign-in stays in place, because signOut runs only after the test.
        answerPicker(Activity.RESULT_OK, AccountPicker.accountChosen("bob@example.com"));

        // While still signed in, a new login screen starts the home screen during setup.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNotNull(started(again, TabActivity.class));
    }
}
