/*
 * Signs in with a generic auth credential. The constructor rejects a null credential, converts it
 * with the optional extra string into a credential request, and wraps that in a sign-in request;
 * createTask puts this operation behind a TaskCallbackDispatcher in a RemoteCall. execute builds a
 * user record from the fetched account, passes it with the token response to the user callback,
 * then delivers it as the result.
 */
package app.auth.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import apicall.RemoteCall;

import auth.core.AuthResultRecord;
import auth.core.UserRecord;

import auth.model.AuthCredential;

import authapi.CredentialSignInRequest;
import authapi.CredentialRequest;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.AuthResult;

/**
 * Handles authentication using authentication credentials.
 *
 * @see AuthOperationTask
 */
public final class SignInWithCredentialOperation extends AuthOperationTask<Object, AuthResult> {

    public final CredentialSignInRequest signInRequest;

    public SignInWithCredentialOperation(@NonNull AuthCredential authCredential, @Nullable String extra) {
        super(2);
        Preconditions.checkNotNull(authCredential, "credential cannot be null");
        CredentialRequest credentialRequest = CredentialRequest.from(authCredential, extra);
        this.signInRequest = new CredentialSignInRequest(credentialRequest);
    }

    @Override
    public final RemoteCall<AuthUser, Object> createTask() {
        RemoteCall.Builder builder = RemoteCall.builder();
        builder.call = new TaskCallbackDispatcher(this);
        return builder.build();
    }

    @Override
    public final void execute() {
        // Unlike the reauth operations, there is no same-user check, so a fetched account always
        // resolves the task with a result.
        UserRecord result = UserFactory.createUser(app, accountInfo);
        userCallback.onUserUpdated(tokenResponse, result);
        AuthResultRecord authResult = new AuthResultRecord(result);
        // completed is set before deliver, so the field already reads true while the client
        // handles the result.
        completed = true;
        client.deliver(authResult, null);
    }

    @Override
    public final String getOperationName() {
        return "signInWithCredential";
    }
}
