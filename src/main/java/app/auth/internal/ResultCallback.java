/*
 * Each method turns a session event into one callback call and logs a RemoteException instead of
 * throwing it, so a caller that has gone away never breaks the loop that tells the other callers.
 */
package app.auth.internal;

import android.os.RemoteException;

import authapi.SignInDataResponse;
import authapi.SignInResponse;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.logging.Logger;

/** Answers one caller of the auth service through its callbacks. */
public class ResultCallback {
    public final AuthCallbacks callbacks;
    public final Logger logger;

    /**
     * Both are kept as given; a null callbacks throws on the first event.
     */
    public ResultCallback(AuthCallbacks callbacks, Logger logger) {
        this.callbacks = callbacks;
        this.logger = logger;
    }

    public void onError(Status status) {
        try {
            callbacks.onStatus(status);
        } catch (RemoteException e) {
            logger.e("RemoteException when sending failure result.", e);
        }
    }

    /** The verification code was sent; the caller gets the verification id. */
    public void onCodeSent(String verificationId) {
        try {
            // Sent as a string result, which the operation's task receives as its value.
            callbacks.onStringResult(verificationId);
        } catch (RemoteException e) {
            logger.e("RemoteException when sending verification id.", e);
        }
    }

    /** The time to retrieve the code automatically ran out. */
    public void onTimeout(String verificationId) {
        try {
            // Sent as code-retrieved, so the waiting task completes with the verification id
            // rather than failing.
            callbacks.onCodeRetrieved(verificationId);
        } catch (RemoteException e) {
            logger.e("RemoteException when sending auto retrieval timeout.", e);
        }
    }

    /** A session and its account: sessionToken is a SignInResponse, user a SignInDataResponse. */
    public void onResult(Object sessionToken, Object user) {
        try {
            // The casts throw ClassCastException for other types; nulls pass through.
            callbacks.onSignInWithData((SignInResponse) sessionToken, (SignInDataResponse) user);
        } catch (RemoteException e) {
            logger.e("RemoteException when sending sign-in result.", e);
        }
    }
}
