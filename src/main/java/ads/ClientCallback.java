/*
 * One method: the connected client is passed in when the service binds.
 */
package ads;

import customtabs.CustomTabsClient;

/** Told when a Custom Tabs service is connected, with the client to talk to it. */
public interface ClientCallback {
    void onConnected(CustomTabsClient client);
}
