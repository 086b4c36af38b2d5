package app.auth.internal;

import apicall.ApiCall;

import app.version.MultiTypeHandler;

import auth.core.AuthResultRecord;
import auth.core.UserRecord;
import auth.core.UserTokenCallback;
import auth.model.PhoneAuthCredential;

/**
 * Operation that links a phone credential to the current user
 */
public final class LinkPhoneOperation extends AuthOperationTask<Object, UserTokenCallback> {
    public final PhoneAuthCredential phoneCredential;

    /**
     * Create a new instance of the {@link LinkPhoneOperation} to link a phone request
     * @param credential The phone authentication credential to link
     */
    public LinkPhoneOperation(PhoneAuthCredential credential) {
        super(2);
        // The credential is stored without a null check.
        phoneCredential = credential;
    }

    @Override
    public final String getOperationName() {
        return "linkPhoneAuthCredential";
    }

    @Override
    public final ApiCall<AuthUser, Object> createTask() {
        ApiCall.Builder executor = ApiCall.builder();
        executor.operation = new MultiTypeHandler(this);
        return executor.build();
    }

    @Override
    public final void execute() {
        // The user record is built from accountInfo, and the user callback runs before delivery.
        // completed is set just before the result is handed to the client.
        UserRecord request = UserFactory.createUser(app, accountInfo);
        userCallback.onUserUpdated(tokenResponse, request);
        AuthResultRecord validatedWrapper = new AuthResultRecord(request);
        completed = true;
        client.deliver(validatedWrapper, null);
    }
}
