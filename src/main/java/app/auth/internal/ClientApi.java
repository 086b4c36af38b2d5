/*
 * send returns nothing; context is typed Object, so any value compiles.
 */
package app.auth.internal;

import authmodel.TokenRequest;
import mediation.CallbackBridge;

/** Sends a request that needs a fresh ID token to the auth backend; the bridge hears how it ended. */
public interface ClientApi {
    void send(Object context, TokenRequest request, CallbackBridge callback);
}
