/*
 * Static helper that turns every parse failure into 0 rather than throwing.
 */
package app.model;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads a JWT's lifetime in seconds (exp - iat of its payload); 0 when it can't be read. */
public final class ExpiryParser {
    private ExpiryParser() {
    }

    public static long parse(String jwt) {
        // split takes a regex, so the dot is escaped; a string with no dot yields one part and
        // returns 0.
        String[] parts = jwt.split("\\.");
        if (parts.length < 2) {
            return 0L;
        }
        try {
            // The payload segment is base64url with no padding or line breaks; bad base64 raises
            // IllegalArgumentException and bad JSON raises JSONException, and both are caught
            // below.
            JSONObject claims = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), "UTF-8"));
            // optLong gives 0 for a missing claim, so exp 5000 with iat 1400 gives 3600, while a
            // missing iat returns exp itself.
            return claims.optLong("exp") - claims.optLong("iat");
        } catch (JSONException | java.io.UnsupportedEncodingException | IllegalArgumentException e) {
            return 0L;
        }
    }
}
