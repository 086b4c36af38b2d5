/*
 * Signs in through the login screen with a picked account, then builds the home screen from the
 * intent login started. Every test begins on that signed-in home screen. The tests drive the
 * navigation drawer, its yes/no dialogs and Back. Robolectric only records started activities, so
 * each screen reached from the drawer is built by hand from the intent the home screen started.
 * Firebase is signed out after each test so that the user does not carry into the next one.
 */
package com.belrelix.dreamteamgenerator.activity;

import static com.belrelix.dreamteamgenerator.Ui.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;

import com.belrelix.dreamteamgenerator.AccountPicker;
import com.belrelix.dreamteamgenerator.LocalServer;
import com.belrelix.dreamteamgenerator.R;
import com.belrelix.dreamteamgenerator.football.FootballPlayersViewActivity;
import com.belrelix.dreamteamgenerator.football.FootballRulesActivity;
import com.belrelix.dreamteamgenerator.model.players.Player;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.firebase.auth.FirebaseAuth;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The drawer and Back of the home screen, as a signed-in user taps them. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Set afresh by signIn before every test.
     */
    private TabActivity home;

    @Before
    public void signIn() {
        // The login screen asks the account picker for a result. Answering that request with a
        // chosen account runs login's result handling as if a user had picked it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, AccountPicker.accountChosen("ann@example.com"));
        // Sign-in completes in tasks posted to the main looper, so those run before the home
        // intent is looked for.
        idle();
        home = Robolectric.buildActivity(TabActivity.class, started(login, TabActivity.class)).setup().get();
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    private static void idle() {
        // Runs every task queued on Robolectric's paused main looper, posted callbacks included.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the drawer first, as a user would, and then fires the item's action directly with no
     * flags. The idle afterwards lets posted work, such as a dialog or a started activity, happen
     * before the caller checks it.
     */
    private void tap(int item) {
        home.drawerLayout.openDrawer(GravityCompat.START);
        home.navigationView.getMenu().performIdentifierAction(item, 0);
        idle();
    }

    /** Taps Yes or No on the dialog on screen, after checking it asks what is expected. */
    private static void answer(String question, int button) {
        // Takes the most recently shown dialog, so this must run right after the action that opens
        // the expected question.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(question, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The idle after the click lets the button's handler and the dismissal run before the
        // dialog is checked as closed.
        dialog.getButton(button).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void howItWorksOpensTheFaqScreen() {
        tap(R.id.nav_how_it_works);
        // The FAQ screen is built from the intent the home screen started. Its title proves which
        // content it opened with.
        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class, started(home, FaqActivity.class)).setup().get();
        assertEquals("How it works", faq.getSupportActionBar().getTitle());
        // The home screen finishes when a drawer screen opens instead of staying underneath it.
        assertTrue(home.isFinishing());
    }

    @Test
    public void proOpensTheProScreenWhoseButtonOpensTheProAppsStorePage() {
        tap(R.id.nav_pro);
        ProVersionActivity pro = Robolectric.buildActivity(ProVersionActivity.class,
                started(home, ProVersionActivity.class)).setup().get();
        // Like the FAQ item, the Pro item finishes the home screen.
        assertTrue(home.isFinishing());
        pro.findViewById(R.id.get_pro_btn).performClick();
        // The Pro button starts a view intent for the store page of the other app.
        Intent store = shadowOf(pro).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.dreamteammakerpro", store.getDataString());
    }

    @Test
    public void privacyOpensThePolicyAddress() {
        tap(R.id.nav_privacy);
        // Privacy starts an outside view intent and, unlike the in-app screens, leaves the home
        // screen running.
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.sportsapp.example/p/privacy-policy.html", view.getDataString());
        assertFalse(home.isFinishing());
    }

    @Test
    public void shareOpensAChooserWithTheAppsText() {
        tap(R.id.nav_share_id);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Dream Team Maker", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the start of the shared text is checked, so whatever follows the store prefix may
        // change freely.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void logoutYesSignsOutOfGoogleAndFirebaseAndReturnsToLogin() {
        // The account the Google picker saved on sign-in (Play services, not here, keeps it).
        Storage.getInstance(home).saveDefaultGoogleSignInAccount(
                AccountPicker.accountChosen("ann@example.com").getParcelableExtra("googleSignInAccount"),
                GoogleSignInOptions.DEFAULT_SIGN_IN);
        // Proves a Google account is present before logout, so the null after logout can only come
        // from it.
        assertNotNull(GoogleSignIn.getLastSignedInAccount(home));
        tap(R.id.nav_logout);
        // Logout asks first, and only Yes signs out of both Google and Firebase.
        answer("Are you sure you want to logout?", DialogInterface.BUTTON_POSITIVE);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(GoogleSignIn.getLastSignedInAccount(home));
        // Started drains the started intents until it finds the login one, so any other starts are
        // skipped over.
        assertNotNull(started(home, LoginActivity.class));
        assertTrue(home.isFinishing());
    }

    @Test
    public void backClosesTheDrawerFirstThenExitsOnYes() {
        // Opened without animation, so the drawer is fully open at once.
        home.drawerLayout.openDrawer(GravityCompat.START, false);
        assertTrue(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        // The first Back only closes the drawer, and no exit question may appear yet.
        home.onBackPressed();
        for (int frame = 0; frame < 60; frame++) { // the drawer slides shut over a few frames
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // Each of up to 60 frames idles 16 ms and draws the window into a 1 x 1 bitmap. That
            // gives the close about 960 ms to finish.
            home.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        }
        assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowDialog.getLatestDialog());
        // With the drawer shut, Back now asks whether to exit.
        home.onBackPressed();
        answer("Are you sure you want to exit?", DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void noOnTheExitAndLogoutQuestionsStaysSignedInOnTheHomeScreen() {
        // No on the exit question leaves the screen running, so the logout question can follow on
        // the same screen.
        home.onBackPressed();
        answer("Are you sure you want to exit?", DialogInterface.BUTTON_NEGATIVE);
        tap(R.id.nav_logout);
        answer("Are you sure you want to logout?", DialogInterface.BUTTON_NEGATIVE);
        assertFalse(home.isFinishing());
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        // Nothing was started toward the login screen, since both answers were No.
        assertNull(started(home, LoginActivity.class));
    }

    @Test
    public void theProItemOnThePlayersAndRulesScreensOpensTheProScreen() {
        // The players screens are given a tour and match id to load, so the server is started
        // first.
        LocalServer.start();
        Intent players = new Intent().putExtra("tourId", "101").putExtra("matchId", "5001")
                .putExtra("teamAndFlagInfo", new String[] {"A", "", "B", ""});
        // An empty player list is enough for both rules screens. The same players intent serves
        // both sports' players screens.
        Intent rules = new Intent().putExtra("players", new ArrayList<Player>());
        for (Activity screen : new Activity[] {
                Robolectric.buildActivity(CricketPlayersViewActivity.class, players).setup().get(),
                Robolectric.buildActivity(CricketRulesActivity.class, rules).setup().get(),
                Robolectric.buildActivity(FootballPlayersViewActivity.class, players).setup().get(),
                Robolectric.buildActivity(FootballRulesActivity.class, rules).setup().get()}) {
            ((Toolbar) screen.findViewById(R.id.main_app_bar)).getMenu().performIdentifierAction(R.id.action_pro, 0);
            // The screen's class name is the failure message, so a failure names the screen that
            // did not open Pro.
            assertNotNull(screen.getClass().getSimpleName(), started(screen, ProVersionActivity.class));
            assertTrue(screen.isFinishing());
        }
    }
}
