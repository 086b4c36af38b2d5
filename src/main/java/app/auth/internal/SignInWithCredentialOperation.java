package app.auth.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import apicall.RemoteCall;

import auth.result.AccountResponse;
import auth.result.AuthResult;
import auth.result.AuthResultImpl;

import authcredential.AuthCredential;

import authrequest.ActionCodeRequest;
import authrequest.CredentialRequest;

import com.google.android.gms.common.internal.Preconditions;

import storage.ObjectStorage;

/**
 * Handles authentication using authentication credentials.
 *
 * @see AuthOperationTask
 */
public final class SignInWithCredentialOperation extends AuthOperationTask<Object, AuthResult> {

    public final ActionCodeRequest signInRequest;

    /**
     * The credential must be non-null; extra may be null.
     */
    public SignInWithCredentialOperation(@NonNull AuthCredential authCredential, @Nullable String extra) {
        super(2);
        Preconditions.checkNotNull(authCredential, "credential cannot be null");
        // The credential is turned into a CredentialRequest first and then wrapped.
        CredentialRequest credentialRequest = ObjectStorage.toCredentialRequest(authCredential, extra);
        this.signInRequest = new ActionCodeRequest(credentialRequest);
    }

    @Override
    public final RemoteCall<AuthUser, Object> createTask() {
        RemoteCall.Builder builder = RemoteCall.builder();
        builder.call = new TaskCallbackDispatcher(this);
        return builder.build();
    }

    @Override
    public final void execute() {
        // Unlike the reauth operations, there is no locale check, so a fetched account always
        // resolves the task with a result.
        AccountResponse result = AuthTaskUtils.fetchAccount(client, request);
        callback.store(context, result);
        AuthResultImpl authResult = new AuthResultImpl(result);
        completed = true;
        taskSource.setResultOrError(authResult, null);
    }

    @Override
    public final String getOperationName() {
        return "signInWithCredential";
    }
}
