/*
 * Passes the account's uid and email up to FirebaseUser; userInfo is fixed at construction, while
 * tokenResponse starts null and is assigned from outside.
 */
package auth.core;

import authapi.SignInDataResponse;
import authapi.SignInResponse;

import com.google.firebase.auth.FirebaseUser;

/** A signed-in user: the account the service returned, and the tokens of its session. */
public class UserRecord extends FirebaseUser {
    public final SignInDataResponse userInfo;
    public SignInResponse tokenResponse;

    public UserRecord(SignInDataResponse userInfo) {
        super(userInfo.uid, userInfo.email);
        this.userInfo = userInfo;
    }
}
