/*
 * Reauthenticates the current user with an email and password. The constructor checks that both
 * are non-empty and packs them with the optional extra string into a sign-in request. createTask
 * wraps this operation in a TaskCallbackDispatcher inside a RemoteCall. execute turns the fetched
 * account into a user record, compares its uid with the current user's ignoring case, and resolves
 * the task; completed is set before each deliver call.
 */
package app.auth.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import apicall.RemoteCall;

import auth.core.AuthResultRecord;
import auth.core.UserRecord;

import authapi.EmailPasswordSignInRequest;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.AuthResult;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Reauth with email-password combination.
 *
 * @see AuthOperationTask
 */
public final class ReauthEmailPasswordOperation extends AuthOperationTask<Object, AuthResult> {

    public final EmailPasswordSignInRequest reauthEmailRequest;

    public ReauthEmailPasswordOperation(@NonNull String email, @NonNull String password, @Nullable String extra) {
        super(2);
        Preconditions.checkNotEmpty(email, "email cannot be null or empty");
        Preconditions.checkNotEmpty(password, "password cannot be null or empty");
        this.reauthEmailRequest = new EmailPasswordSignInRequest(email, password, extra);
    }

    @Override
    public final RemoteCall<AuthUser, Object> createTask() {
        RemoteCall.Builder builder = RemoteCall.builder();
        builder.call = new TaskCallbackDispatcher(this);
        return builder.build();
    }

    @Override
    public final void execute() {
        UserRecord result = UserFactory.createUser(app, accountInfo);
        // A different user fails the task with status 17024
        if (user.getUid().equalsIgnoreCase(result.userInfo.uid)) {
            // The user callback receives the token response and the new record before the result
            // goes to the client.
            userCallback.onUserUpdated(tokenResponse, result);
            AuthResultRecord authResult = new AuthResultRecord(result);
            completed = true;
            client.deliver(authResult, null);
            return;
        }
        Status status = new Status(17024);
        completed = true;
        client.deliver(null, status);
    }

    @Override
    public final String getOperationName() {
        return "reauthenticateWithEmailPasswordWithData";
    }
}
