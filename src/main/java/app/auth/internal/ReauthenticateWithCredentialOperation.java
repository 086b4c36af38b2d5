package app.auth.internal;

import apicall.ApiCall;

import auth.core.AuthResultRecord;
import auth.core.UserRecord;
import auth.core.UserTokenCallback;
import auth.model.AuthCredential;

import authapi.CredentialSignInRequest;
import authapi.CredentialRequest;

import com.google.android.gms.common.api.Status;

/**
 * Operation that reauthenticates the current user with a credential; fails with status 17024 when the
 * returned user is not the current one
 */
public final class ReauthenticateWithCredentialOperation extends AuthOperationTask<Object, UserTokenCallback> {
    /* The request that wraps the user credentials */
    public final CredentialSignInRequest reauthRequest;

    /**
     * Creates a new instance of the {@link ReauthenticateWithCredentialOperation} for the given {@code credential}
     *
     * @param credential the provided credential
     * @param tenantId   the user tenant id
     */
    public ReauthenticateWithCredentialOperation(AuthCredential credential, String tenantId) {
        super(2);
        com.google.android.gms.common.internal.Preconditions.checkNotNull(credential, "credential cannot be null");
        // The tenant id is forwarded unchanged into the request.
        CredentialRequest request = CredentialRequest.from(credential, tenantId);
        // Set before the request is wrapped, so the wrapped request carries autoCreate false.
        request.autoCreate = false;
        reauthRequest = new CredentialSignInRequest(request);
    }

    @Override
    public final String getOperationName() {
        return "reauthenticateWithCredentialWithData";
    }

    @Override
    public final ApiCall<AuthUser, Object> createTask() {
        ApiCall.Builder task = ApiCall.builder();
        task.operation = new TaskCallbackDispatcher(this);
        return task.build();
    }

    @Override
    public final void execute() {
        UserRecord request = UserFactory.createUser(app, accountInfo);
        // Uids are compared ignoring case. For a different user the callback is not invoked, the
        // current user is not updated, and 17024 is delivered instead.
        if (user.getUid().equalsIgnoreCase(request.userInfo.uid)) {
            userCallback.onUserUpdated(tokenResponse, request);
            AuthResultRecord validatedWrapper = new AuthResultRecord(request);
            completed = true;
            client.deliver(validatedWrapper, null);
        } else {
            Status status = new Status(17024);
            // completed is set on both paths before delivery.
            completed = true;
            client.deliver(null, status);
        }
    }
}
