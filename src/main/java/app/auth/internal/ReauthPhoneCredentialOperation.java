package app.auth.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import apicall.RemoteCall;

import auth.result.AccountResponse;
import auth.result.AuthResult;
import auth.result.AuthResultImpl;

import auth.model.PhoneAuthCredential;

import authrequest.LinkRequest;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;

import app.version.MultiTypeHandler;

/**
 * Performs reauthentication by phone credential.
 *
 * @see AuthOperationTask
 */
public final class ReauthPhoneCredentialOperation extends AuthOperationTask<Object, AuthResult> {

    public final LinkRequest phoneRequest;

    /**
     * The credential must be non-null; extra may be null.
     */
    public ReauthPhoneCredentialOperation(@NonNull PhoneAuthCredential phoneAuthCredential, @Nullable String extra) {
        super(2);
        Preconditions.checkNotNull(phoneAuthCredential, "credential cannot be null");
        // This changes the caller's credential object: after this call it is marked as not an
        // enrollment.
        phoneAuthCredential.isEnrollment = false;
        this.phoneRequest = new LinkRequest(phoneAuthCredential, extra);
    }

    @Override
    public final RemoteCall<AuthUser, Object> createTask() {
        RemoteCall.Builder builder = RemoteCall.builder();
        // Unlike the email-password variant, this operation dispatches through MultiTypeHandler.
        builder.call = new MultiTypeHandler(this);
        return builder.build();
    }

    @Override
    public final void execute() {
        // Exactly one of result or status is passed to taskSource below, and completed is set to
        // true on both paths.
        AccountResponse result = AuthTaskUtils.fetchAccount(client, request);
        // A mismatch fails the task with status 17024
        if (currentUser.getLocaleTag().equalsIgnoreCase(result.details.locale)) {
            // The account is stored before the task is resolved, so it is already saved when the
            // result is handed out.
            callback.store(context, result);
            AuthResultImpl authResult = new AuthResultImpl(result);
            completed = true;
            taskSource.setResultOrError(authResult, null);
            return;
        }
        Status status = new Status(17024);
        completed = true;
        taskSource.setResultOrError(null, status);
    }

    @Override
    public final String getOperationName() {
        return "reauthenticateWithPhoneCredentialWithData";
    }
}
