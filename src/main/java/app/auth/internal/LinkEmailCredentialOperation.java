/*
 * Links an email and password credential to the current user: the constructor validates the
 * credential, createTask hands the operation to a MultiTypeHandler, and execute turns the account
 * info into a user record, reports it through the user callback and delivers it as the task
 * result.
 */
package app.auth.internal;

import apicall.ApiCall;

import app.version.MultiTypeHandler;

import auth.core.AuthResultRecord;
import auth.core.UserRecord;
import auth.core.UserTokenCallback;
import auth.model.CredentialsRequest;

/**
 * Operation that links an email and password credential to the current user
 */
public final class LinkEmailCredentialOperation extends AuthOperationTask<Object, UserTokenCallback> {
    public final CredentialsRequest emailCredential;

    /**
     * Create a new instance of the {@link LinkEmailCredentialOperation} to link an email request
     * @param emailCredential the credentials
     */
    public LinkEmailCredentialOperation(CredentialsRequest emailCredential) {
        super(2);
        this.emailCredential = emailCredential;
        // Empty email or password is rejected up front with the given message; a null credential
        // fails earlier, with a NullPointerException on the field read.
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(emailCredential.email, "email cannot be null");
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(emailCredential.password, "password cannot be null");
    }

    @Override
    public final String getOperationName() {
        return "linkEmailAuthCredential";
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
        // The user callback runs before completed is set and the result is delivered.
        userCallback.onUserUpdated(tokenResponse, request);
        AuthResultRecord validatedWrapper = new AuthResultRecord(request);
        completed = true;
        client.deliver(validatedWrapper, null);
    }
}
