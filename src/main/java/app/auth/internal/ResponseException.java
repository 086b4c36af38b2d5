/*
 * Keeps the cause, so the underlying parse error stays reachable through getCause().
 */
package app.auth.internal;

/** The auth backend's answer could not be read. */
public class ResponseException extends Exception {
    public ResponseException(String message, Throwable cause) {
        super(message, cause);
    }
}
