/*
 * Factory that the Google API client machinery calls to build an AuthServiceClient; buildClient
 * passes the context, looper, client settings, ApiKeyOptions and both connection listeners
 * unchanged to the client constructor and returns the new client.
 */
package app.auth.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * Builds the {@link AuthServiceClient} for the auth api
 */
public final class AuthClientFactory extends Api.AbstractClientBuilder<AuthServiceClient, ApiKeyOptions> {
    @Override
    public final AuthServiceClient buildClient(Context context, Looper looper, ClientSettings clientSettings, ApiKeyOptions options,
                       ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        ApiKeyOptions apiOptions = (ApiKeyOptions) options;
        return new AuthServiceClient(context, looper, clientSettings, apiOptions, connectionCallbacks, connectionFailedListener);
    }
}
