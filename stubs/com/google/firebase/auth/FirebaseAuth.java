/*
 * Stand-in for Firebase Auth's public entry (firebase-auth is not served). Signing in, and every other
 * operation, runs the app's auth operations against the sign-in service's stand-in
 * (app.auth.internal.FirebaseAuthServiceImpl) through its Binder: the operation's call goes through
 * AuthServiceProxy and FirebaseAuthServiceStub, the service answers through the operation's callbacks, and
 * the operation's result completes the task. The user an operation returns becomes the current user until
 * signOut().
 */
package com.google.firebase.auth;

import android.os.RemoteException;

import app.auth.internal.AuthOperationTask;
import app.auth.internal.AuthUser;
import app.auth.internal.FirebaseAuthServiceImpl;
import app.auth.internal.SignInWithCredentialOperation;

import auth.core.UserRecord;
import auth.core.UserTokenCallback;

import authapi.SignInResponse;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth implements UserTokenCallback {

    private static FirebaseAuth instance;
    /** The sign-in service, reached only through its Binder. */
    public final FirebaseAuthServiceImpl service = new FirebaseAuthServiceImpl();
    private final AuthUser client = new AuthUser(service);
    private UserRecord currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** The app uses no tenant. */
    public String getTenantId() {
        return null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return (Task) run(new SignInWithCredentialOperation(credential, getTenantId()));
    }

    /** Runs an auth operation for the current user; its task completes when the service has answered. */
    @SuppressWarnings("unchecked")
    public <R> Task<R> run(AuthOperationTask<R, ?> operation) {
        operation.app = this;
        operation.user = currentUser;
        operation.userCallback = this;
        try {
            return (Task<R>) operation.createTask().run(client);
        } catch (RemoteException e) {
            return Tasks.forException(e);
        }
    }

    @Override
    public void onUserUpdated(SignInResponse tokens, UserRecord user) {
        user.tokenResponse = tokens;
        // The user is kept only in memory here, while Firebase Auth persists it across restarts.
        currentUser = user;
    }

    public void signOut() {
        // Only the in-memory user is cleared, while Firebase Auth also clears the stored user and
        // notifies auth-state listeners.
        currentUser = null;
    }
}
