package app.crypto;

import app.auth.internal.JsonResponse;
import app.auth.internal.ResponseException;
import errors.ParseErrors;
import json.JsonException;
import json.JsonObject;

/**
 * Holds the ID token and refresh token parsed from a JSON response.
 */
public class TokenResponse implements JsonResponse {
    public String idToken;
    public String refreshToken;

    @Override
    public final JsonResponse parseResponse(String jsonString) throws ResponseException {
        try {
            JsonObject json = new JsonObject(jsonString);

            Object idTokenValue = json.opt("idToken");
            idToken = (idTokenValue != null ? idTokenValue.toString() : null);
            Object refreshTokenValue = json.opt("refreshToken");
            refreshToken = (refreshTokenValue != null ? refreshTokenValue.toString() : null);

            return this;
        } catch (JsonException | NullPointerException e) {
            throw ParseErrors.wrap(e, "", jsonString);
        }
    }
}
