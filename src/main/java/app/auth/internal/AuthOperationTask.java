/*
 * Subclasses name the operation and build its call; the shared fields carry the user, app and
 * service answers between the callbacks and execute().
 */
package app.auth.internal;

import apicall.ApiCall;

import auth.core.UserRecord;
import auth.core.UserTokenCallback;

import authapi.SignInDataResponse;
import authapi.SignInResponse;

import com.google.firebase.auth.FirebaseAuth;

/**
 * One call to the auth service. createTask() gives the call that sends the request with this operation's
 * callbacks; the service's tokens and account land in tokenResponse and accountInfo, then execute() turns
 * them into the result it delivers through client.
 */
public abstract class AuthOperationTask<R, C> {
    public final int type;
    /**
     * Built per instance and bound to it, so each operation hears only its own answers.
     */
    public final AuthCallbacks callbacks = new OperationCallbacks(this);
    /** Bound by the dispatcher to the task the caller waits on. */
    public AuthClient client;
    public boolean useDeprecatedApi;
    /**
     * Set true by the callbacks just before a final answer is delivered.
     */
    public boolean completed;
    public FirebaseAuth app;
    /** The signed-in user the operation acts for (link, re-authenticate, token refresh). */
    public UserRecord user;
    public UserTokenCallback userCallback;
    public SignInResponse tokenResponse;
    public SignInDataResponse accountInfo;

    /**
     * Only type is set here; the other fields start null or false.
     */
    public AuthOperationTask(int type) {
        this.type = type;
    }

    public abstract String getOperationName();

    public abstract void execute();

    public abstract ApiCall<AuthUser, ?> createTask();
}
