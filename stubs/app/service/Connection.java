/* Stand-in for Google Play services client internals (not served as public classes): a connected client and its service. */
package app.service;

public interface Connection {
    Object getService();
}
