/*
 * Returns a direct reference when the service runs in this process and a Binder proxy otherwise;
 * the descriptor and start action name the service it binds to.
 */
package app.auth.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/** Play services client of the auth service: binds to it and talks to it through AuthServiceProxy. */
public final class AuthServiceClient extends GmsClient<FirebaseAuthServiceInterface> {
    public final ApiKeyOptions options;

    public AuthServiceClient(Context context, Looper looper, ClientSettings settings, ApiKeyOptions options,
                             ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener failedListener) {
        super(context, looper, 112, settings, connectionCallbacks, failedListener);
        this.options = options;
    }

    @Override
    protected FirebaseAuthServiceInterface createServiceInterface(IBinder binder) {
        // queryLocalInterface finds the implementation only when the binder lives in this process
        // under this descriptor; otherwise it returns null, the instanceof test fails and a proxy
        // is built.
        IInterface local = binder.queryLocalInterface(getServiceDescriptor());
        return local instanceof FirebaseAuthServiceInterface ? (FirebaseAuthServiceInterface) local : new AuthServiceProxy(binder);
    }

    @Override
    protected String getServiceDescriptor() {
        // Must equal the descriptor the service's binder was registered with, or the local lookup
        // always misses.
        return "com.google.firebase.auth.api.internal.IFirebaseAuthService";
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.firebase.auth.api.gms.service.START";
    }
}
