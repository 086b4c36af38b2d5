package app.auth.internal;

import apicall.ApiCall;

import auth.core.AuthResultRecord;
import auth.core.UserRecord;
import auth.core.UserTokenCallback;
import auth.model.AuthCredential;

import authapi.CredentialRequest;

/**
 * Operation that links a federated provider credential to the current user
 */
public final class LinkFederatedOperation extends AuthOperationTask<Object, UserTokenCallback> {
    public final CredentialRequest federatedRequest;

    /**
     * Create a new instance of the {@link LinkFederatedOperation} to respond to the link with federated provider service operation
     * @param credential The response credential for the provider
     */
    public LinkFederatedOperation(AuthCredential credential) {
        super(2);
        // No tenant id is passed, so the request is built with null for it.
        federatedRequest = CredentialRequest.from(credential, null);
    }

    @Override
    public final String getOperationName() {
        return "linkFederatedCredential";
    }

    @Override
    public final ApiCall<AuthUser, Object> createTask() {
        ApiCall.Builder executor = ApiCall.builder();
        executor.operation = new TaskCallbackDispatcher(this);
        return executor.build();
    }

    @Override
    public final void execute() {
        // The user callback is updated before the result is delivered. completed is set first, so
        // it is already true when the client sees the result.
        UserRecord request = UserFactory.createUser(app, accountInfo);
        userCallback.onUserUpdated(tokenResponse, request);
        AuthResultRecord validatedWrapper = new AuthResultRecord(request);
        completed = true;
        client.deliver(validatedWrapper, null);
    }
}
