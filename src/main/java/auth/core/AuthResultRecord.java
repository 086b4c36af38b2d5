/*
 * Wraps a UserRecord as an AuthResult; getUser returns the very object passed in, so later changes
 * to that record show through.
 */
package auth.core;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

/** The result of a sign-in, link or re-authentication: the user it produced. */
public final class AuthResultRecord implements AuthResult {
    private final UserRecord user;

    public AuthResultRecord(UserRecord user) {
        this.user = user;
    }

    @Override
    public FirebaseUser getUser() {
        return user;
    }
}
