/*
 * A dialog button handler that signs the user out of Firebase and of the Google sign-in client,
 * then replaces the task with the login screen. The button index is ignored, so any button wired
 * to this listener signs out.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.belrelix.dreamteamgenerator.activity.LoginActivity;
import com.belrelix.dreamteamgenerator.activity.TabActivity;

import java.util.Objects;

public final class SignOutClickListener implements DialogInterface.OnClickListener {

    public final TabActivity activity;

    public SignOutClickListener(TabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TabActivity tabActivity = this.activity;
        Objects.requireNonNull(tabActivity);
        // The Google client signOut below returns a task that is not awaited, so the login screen
        // opens without waiting for it.
        FirebaseAuth.getInstance().signOut();
        // Copy the default sign-in options, then sign the Google client out with them
        GoogleSignIn.getClient(tabActivity, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()).signOut();
        Intent loginIntent = new Intent(tabActivity, LoginActivity.class);
        // Clearing the task keeps back from returning to the signed-in screens.
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        tabActivity.startActivity(loginIntent);
        tabActivity.finish();
    }
}
