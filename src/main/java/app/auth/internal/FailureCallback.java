/*
 * A single method taking only a message string, no exception object.
 */
package app.auth.internal;

/** Told that a request failed, with the reason. */
public interface FailureCallback {
    void fail(String message);
}
