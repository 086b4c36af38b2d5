/*
 * Reauthenticates the current user with a phone credential. The constructor rejects a null
 * credential and builds a phone sign-in request from it and the optional extra string. createTask
 * wraps this operation in a MultiTypeHandler inside a RemoteCall. execute builds a user record
 * from the fetched account and delivers a result only when its uid matches the current user's,
 * ignoring case; completed is set before each deliver call.
 */
package app.auth.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import apicall.RemoteCall;

import auth.core.AuthResultRecord;
import auth.core.UserRecord;

import auth.model.PhoneAuthCredential;

import authapi.PhoneSignInRequest;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.AuthResult;
import com.google.android.gms.common.internal.Preconditions;

import app.version.MultiTypeHandler;

/**
 * Performs reauthentication by phone credential.
 *
 * @see AuthOperationTask
 */
public final class ReauthPhoneCredentialOperation extends AuthOperationTask<Object, AuthResult> {

    public final PhoneSignInRequest phoneRequest;

    public ReauthPhoneCredentialOperation(@NonNull PhoneAuthCredential phoneAuthCredential, @Nullable String extra) {
        super(2);
        Preconditions.checkNotNull(phoneAuthCredential, "credential cannot be null");
        // Clears the enrollment flag on the caller's own credential object before the request is
        // built, so the caller also sees isEnrollment as false after this constructor returns.
        phoneAuthCredential.isEnrollment = false;
        this.phoneRequest = new PhoneSignInRequest(phoneAuthCredential, extra);
    }

    @Override
    public final RemoteCall<AuthUser, Object> createTask() {
        RemoteCall.Builder builder = RemoteCall.builder();
        builder.call = new MultiTypeHandler(this);
        return builder.build();
    }

    @Override
    public final void execute() {
        UserRecord result = UserFactory.createUser(app, accountInfo);
        // A different user fails the task with status 17024
        if (user.getUid().equalsIgnoreCase(result.userInfo.uid)) {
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
        return "reauthenticateWithPhoneCredentialWithData";
    }
}
