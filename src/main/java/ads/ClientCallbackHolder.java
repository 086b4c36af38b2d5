/*
 * Keeps the callback only weakly, so holding this connection does not keep the callback's owner
 * alive; a disconnect does nothing.
 */
package ads;

import android.content.ComponentName;

import customtabs.CustomTabsServiceConnection;

import java.lang.ref.WeakReference;

/** A Custom Tabs connection that hands the connected client to a callback it holds weakly. */
public class ClientCallbackHolder extends CustomTabsServiceConnection {
    /**
     * get() returns null once the callback has been collected.
     */
    public final WeakReference<ClientCallback> callbackRef;

    public ClientCallbackHolder(ClientCallback callback) {
        this.callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
