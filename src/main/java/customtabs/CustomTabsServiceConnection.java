/*
 * Turns the binder received on connection into an ICustomTabsService, wraps it with the component
 * name in a CustomTabsClient, and passes the client to the callback held by the subclass, which
 * must be a ClientCallbackHolder.
 */
package customtabs;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import ads.ClientCallback;
import ads.ClientCallbackHolder;

import service.ICustomTabsService;

public abstract class CustomTabsServiceConnection implements ServiceConnection {

    @Override
    public final void onServiceConnected(final ComponentName name, final IBinder b) {
        ICustomTabsService service;
        if (b == null) {
            service = null;
        } else {
            // A binder from the same process yields its local object; otherwise calls go through a
            // Proxy.
            IInterface local = b.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            service = local instanceof ICustomTabsService
                    ? (ICustomTabsService) local
                    : new ICustomTabsService.Remote.Proxy(b);
        }
        CustomTabsClient client = new CustomTabsClient(service, name) {};
        ClientCallback callback = ((ClientCallbackHolder) this).callbackRef.get();
        // If the held callback is gone, the client is dropped.
        if (callback == null) return;
        callback.onConnected(client);
    }

}
