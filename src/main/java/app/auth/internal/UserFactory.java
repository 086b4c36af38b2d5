/*
 * Every call wraps the account in a new UserRecord, so two calls never share a user object.
 */
package app.auth.internal;

import auth.core.UserRecord;

import authapi.SignInDataResponse;

import com.google.firebase.auth.FirebaseAuth;

/** Builds the signed-in user from the account the service returned. */
public final class UserFactory {
    private UserFactory() {
    }

    public static UserRecord createUser(FirebaseAuth app, SignInDataResponse account) {
        return new UserRecord(account);
    }
}
