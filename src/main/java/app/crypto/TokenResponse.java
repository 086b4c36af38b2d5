/*
 * Parses a JSON object string into the idToken and refreshToken fields of this instance and
 * returns that same instance.
 */
package app.crypto;

import app.auth.internal.JsonResponse;
import app.auth.internal.ResponseException;
import errors.ParseErrors;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the ID token and refresh token parsed from a JSON response.
 */
public class TokenResponse implements JsonResponse {
    public String idToken;
    public String refreshToken;

    @Override
    public final JsonResponse parseResponse(String jsonString) throws ResponseException {
        try {
            JSONObject json = new JSONObject(jsonString);

            // opt yields null for a missing key, which leaves the field null; any other value is
            // stored through toString, so a number 5 becomes "5".
            Object idTokenValue = json.opt("idToken");
            idToken = (idTokenValue != null ? idTokenValue.toString() : null);
            Object refreshTokenValue = json.opt("refreshToken");
            refreshToken = (refreshTokenValue != null ? refreshTokenValue.toString() : null);

            return this;
        } catch (JSONException | NullPointerException e) {
            throw ParseErrors.wrap(e, "", jsonString);
        }
    }
}
