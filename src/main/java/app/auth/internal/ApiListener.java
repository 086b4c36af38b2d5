/*
 * Gets only the changed endpoint's name, not its new value.
 */
package app.auth.internal;

/** Told when the endpoint registered under its name changes. */
public interface ApiListener {
    void onEndpointChanged(String name);
}
