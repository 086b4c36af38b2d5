/*
 * Builds, once at class load, the single Api descriptor for the auth service, pairing a fresh
 * client factory with a new client key.
 */
package app.auth.internal;

import com.google.android.gms.common.api.Api;

/**
 * Constants used for the Firebase Auth API.
 */
public final class InternalAuthApi {
    public static final Api<ApiKeyOptions> authApi;

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        AuthClientFactory factory = new AuthClientFactory();
        authApi = new Api<>("InternalFirebaseAuth.FIREBASE_AUTH_API", factory, clientKey);
    }
}
