/* Stand-in for Google Play services client internals (not served as public classes): a connected client and its service (v() is getService()). */
package app.service;

public interface Connection {
    Object v();
}
