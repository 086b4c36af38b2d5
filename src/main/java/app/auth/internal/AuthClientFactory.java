package app.auth.internal;

import android.content.Context;
import android.os.Looper;

import apicall.ConnectionCallback;
import apicall.ConnectionFailureListener;

import client.ClientOptions;

/**
 * Builds the {@link AuthServiceClient} for the auth api
 */
public final class AuthClientFactory extends com.google.android.gms.common.api.a_2.a_3 {
    @Override
    public final com.google.android.gms.common.api.a_2.f_2 b(Context context, Looper looper, ClientOptions clientSettings, Object options,
                       ConnectionCallback connectionCallbacks, ConnectionFailureListener connectionFailedListener) {
        // The options must be ApiKeyOptions, or the cast throws ClassCastException. Each call
        // builds a new client.
        ApiKeyOptions apiOptions = (ApiKeyOptions) options;
        return new AuthServiceClient(context, looper, clientSettings, apiOptions, connectionCallbacks, connectionFailedListener);
    }
}
