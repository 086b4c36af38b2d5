/* Stand-in for Google Play services client internals (not served as public classes): the API a remote call belongs to. */
package app.service;

public class ConnectionHolder {
}
