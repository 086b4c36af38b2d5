/*
 * Reauthenticates with an email-link credential: the constructor wraps a non-null credential into
 * an EmailCredentialSignInRequest, createTask hands the operation to a MultiTypeHandler, and
 * execute compares the account returned by the service with the current user before accepting it.
 */
package app.auth.internal;

import apicall.ApiCall;

import app.version.MultiTypeHandler;

import auth.core.AuthResultRecord;
import auth.core.UserRecord;
import auth.core.UserTokenCallback;
import auth.model.CredentialsRequest;

import authapi.EmailCredentialSignInRequest;

import com.google.android.gms.common.api.Status;

/**
 * Operation that reauthenticates the current user with an email link credential; fails with status 17024
 * when the returned user is not the current one
 */
public final class ReauthenticateEmailLinkOperation extends AuthOperationTask<Object, UserTokenCallback> {
    /* The request that wraps the user credentials */
    public final EmailCredentialSignInRequest emailLinkRequest;

    /**
     * Only a null credential is rejected here; none of its fields are checked before wrapping.
     */
    public ReauthenticateEmailLinkOperation(CredentialsRequest credential) {
        super(2);
        com.google.android.gms.common.internal.Preconditions.checkNotNull(credential, "credential cannot be null or empty");
        emailLinkRequest = new EmailCredentialSignInRequest(credential);
    }

    @Override
    public final String getOperationName() {
        return "reauthenticateWithEmailLinkWithData";
    }

    @Override
    public final ApiCall<AuthUser, Object> createTask() {
        ApiCall.Builder task = ApiCall.builder();
        task.operation = new MultiTypeHandler(this);
        return task.build();
    }

    @Override
    public final void execute() {
        UserRecord request = UserFactory.createUser(app, accountInfo);
        // The uid comparison ignores case. On a match the user callback runs and the record is
        // delivered; otherwise the user callback is skipped and only the status is delivered, with
        // a null result.
        if (user.getUid().equalsIgnoreCase(request.userInfo.uid)) {
            userCallback.onUserUpdated(tokenResponse, request);
            AuthResultRecord validatedWrapper = new AuthResultRecord(request);
            completed = true;
            client.deliver(validatedWrapper, null);
        } else {
            Status status = new Status(17024);
            completed = true;
            client.deliver(null, status);
        }
    }
}
