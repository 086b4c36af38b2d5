/*
 * Its single static method reports on two channels: success resolves the task source and failure
 * goes to the listener, so a caller must watch both to learn the outcome.
 */
package app.model;

import app.auth.internal.ClientListener;

import auth.core.UserRecord;

import authapi.SignInResponse;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Signs the current user in with exchanged tokens: the user gets the new tokens and the task
 * completes with success; with no signed-in user the listener is told USER_NOT_FOUND.
 */
public final class TokenSignIn {
    private TokenSignIn() {
    }

    public static void signInWithToken(FirebaseAuth auth, AuthToken token, Object unused, Boolean isNewUser,
            TaskCompletionSource source, ClientListener listener) {
        // The instanceof test is also false for null, so having no signed-in user and having a
        // user of another type both fail here, and the task source is left unset.
        if (!(auth.getCurrentUser() instanceof UserRecord)) {
            listener.onFailure("USER_NOT_FOUND");
            return;
        }
        // Tokens are handed over before the task completes, so anything waiting on the task sees
        // the updated user.
        auth.onUserUpdated(new SignInResponse(token.refreshToken, token.accessToken), (UserRecord) auth.getCurrentUser());
        source.setResult(Status.RESULT_SUCCESS);
    }
}
