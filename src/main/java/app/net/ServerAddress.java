/*
 * Static helper that maps a request address onto an overriding server when one is configured, and
 * returns the address untouched otherwise.
 */
package app.net;

/**
 * Where the match and player queries go: the address written in the code, unless the setting
 * "dreamteam.server" (a system property, e.g. http://127.0.0.1:8089) names another server, such as
 * the local stand-in; then only the scheme and host of the address are replaced.
 */
public final class ServerAddress {

    private ServerAddress() {
    }

    public static String of(String url) {
        String server = System.getProperty("dreamteam.server", "");
        // The pattern matches scheme and host up to the first slash, port included, so the path
        // and query stay while scheme, host and port all come from the property.
        return server.isEmpty() ? url : url.replaceFirst("^https?://[^/]+", server);
    }
}
