/* Stand-in for Firebase Auth (not served; the sign-in service is not rebuilt): the callback of a
   request sent after a token refresh, which reports the response or the failure code to its listeners. */
package mediation;

import app.auth.internal.ClientListener;

public class CallbackBridge {
    public final ClientListener resultListener;
    public final ClientListener failureListener;

    public CallbackBridge(ClientListener resultListener, ClientListener failureListener) {
        this.resultListener = resultListener;
        this.failureListener = failureListener;
    }
}
