/*
 * The response arrives untyped as Object; the error is only a code string.
 */
package app.auth.internal;

/** Told how a request to the auth backend ended: its response, or the backend's error code. */
public interface ClientListener {
    void onSuccess(Object response);

    void onFailure(String errorCode);
}
