/* Stand-in for Firebase Auth (not served; the sign-in service is not rebuilt): the continuation of the
   token-refresh chain of constraints.InterstitialListenerForwarder. The backend's answer goes to the
   forwarder's ResultCallback, a failure code to the failure listener. */
package mediation;

import app.auth.internal.ClientListener;
import app.auth.internal.ResultCallback;

import authapi.SignInDataResponse;
import authapi.SignInResponse;

import constraints.InterstitialListenerForwarder;

public class CallbackBridge {
    public final InterstitialListenerForwarder forwarder;
    public final ClientListener failureListener;

    public CallbackBridge(InterstitialListenerForwarder forwarder, ClientListener failureListener) {
        this.forwarder = forwarder;
        this.failureListener = failureListener;
    }

    /** A session and its account, as the sign-in service answers them. */
    public void onSuccess(SignInResponse session, SignInDataResponse account) {
        ((ResultCallback) forwarder.provider3).onResult(session, account);
    }

    public void onFailure(String errorCode) {
        failureListener.onFailure(errorCode);
    }
}
