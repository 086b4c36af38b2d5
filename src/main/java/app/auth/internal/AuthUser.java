/*
 * Wraps the binder in a proxy once, at construction; getService() always returns that same proxy.
 */
package app.auth.internal;

import android.os.IBinder;

/** The connected auth client: reaches the auth service through its Binder, as from another process. */
public final class AuthUser {
    private final FirebaseAuthServiceInterface service;

    public AuthUser(IBinder serviceBinder) {
        this.service = new AuthServiceProxy(serviceBinder);
    }

    public FirebaseAuthServiceInterface getService() {
        return service;
    }
}
