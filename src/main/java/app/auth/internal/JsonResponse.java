/*
 * parseResponse returns a JsonResponse, and unreadable input is reported as ResponseException.
 */
package app.auth.internal;

/** A response of the auth backend that fills itself from the backend's JSON. */
public interface JsonResponse {
    JsonResponse parseResponse(String json) throws ResponseException;
}
