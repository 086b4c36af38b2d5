/*
 * Maps backend error strings to integer status codes through a static table filled once at class
 * load. It wraps the code in a Status whose message is the original string.
 */
package errors;

import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

/** Turns an error code of the auth backend into the Status the client reports (Firebase Auth error codes). */
public final class StatusCodes {
    private static final Map<String, Integer> CODES = new HashMap<>();

    static {
        CODES.put("INVALID_IDP_RESPONSE", 17004);
        CODES.put("EMAIL_EXISTS", 17007);
        CODES.put("INVALID_PASSWORD", 17009);
        CODES.put("EMAIL_NOT_FOUND", 17011);
        // Two backend strings share 17011, so the original string cannot be recovered from the
        // code.
        CODES.put("USER_NOT_FOUND", 17011);
        CODES.put("INVALID_ID_TOKEN", 17017);
        CODES.put("TOKEN_EXPIRED", 17021);
        CODES.put("CREDENTIAL_ALREADY_IN_USE", 17025);
        CODES.put("INVALID_CODE", 17044);
        CODES.put("INVALID_SESSION_INFO", 17046);
    }

    private StatusCodes() {
    }

    public static Status toStatus(String errorCode) {
        Integer code = CODES.get(errorCode);
        // Unknown strings fall back to 17499, and so does null, because a HashMap lookup with a
        // null key just returns null. For example, "QUOTA" gives Status(17499, "QUOTA").
        return new Status(code == null ? 17499 : code, errorCode);
    }
}
