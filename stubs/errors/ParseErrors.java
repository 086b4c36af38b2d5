/* Stand-in for Firebase Auth (not served; the sign-in service is not rebuilt): wraps a failure to
   read a backend response, naming the response type and the text that failed. */
package errors;

import app.auth.internal.ResponseException;

public final class ParseErrors {
    public static ResponseException wrap(Exception cause, String type, String json) {
        return new ResponseException("Failed to parse " + type + " for string [" + json + "] with exception: " + cause.getMessage(), cause);
    }
}
