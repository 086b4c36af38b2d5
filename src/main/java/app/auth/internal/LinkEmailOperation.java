package app.auth.internal;

import apicall.ApiCall;

import auth.core.AuthResultRecord;
import auth.core.UserRecord;
import auth.core.UserTokenCallback;
import auth.model.CredentialsRequest;

/**
 * Operation that links an email credential to the current user
 */
public final class LinkEmailOperation extends AuthOperationTask<Object, UserTokenCallback> {
    public final CredentialsRequest emailCredential;

    /**
     * Create a new instance of the {@link LinkEmailOperation} to link the email to the user account
     * @param credential The email authentication credential
     */
    public LinkEmailOperation(CredentialsRequest credential) {
        super(2);
        // The credential is stored without any null or empty check.
        emailCredential = credential;
    }

    @Override
    public final String getOperationName() {
        return "linkEmailAuthCredential";
    }

    @Override
    public final ApiCall<AuthUser, Object> createTask() {
        ApiCall.Builder executor = ApiCall.builder();
        executor.operation = new TaskCallbackDispatcher(this);
        return executor.build();
    }

    @Override
    public final void execute() {
        // The user record comes from accountInfo, and the user callback runs before delivery.
        // completed is set just before the client receives the result.
        UserRecord request = UserFactory.createUser(app, accountInfo);
        userCallback.onUserUpdated(tokenResponse, request);
        AuthResultRecord validatedWrapper = new AuthResultRecord(request);
        completed = true;
        client.deliver(validatedWrapper, null);
    }
}
