/* Stand-in for Google Play services client internals (not served as public classes): a service that takes task callbacks. */
package app.service;

public interface Service {
    void register(TaskCallback callback);
}
