/*
 * One method delivers the new tokens together with the user they belong to.
 */
package auth.core;

import authapi.SignInResponse;

/** Told of the user and session tokens an operation produced, before its result is delivered. */
public interface UserTokenCallback {
    void onUserUpdated(SignInResponse tokens, UserRecord user);
}
