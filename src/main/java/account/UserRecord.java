/*
 * Extends the sign-in account with providers, a new-user flag, login and creation times and
 * attributes, all set after construction; the constructor passes the other identity values to the
 * parent.
 */
package account;

import auth.model.UserAttributes;

import authapi.SignInDataResponse;

/** A Firebase Auth account as the account lookup returns it; it is the account data a sign-in reports. */
public class UserRecord extends SignInDataResponse {
    public ProviderInfoList providerInfo;
    public boolean isNewUser;
    public long lastLoginAt;
    public long createdAt;
    public UserAttributes attributes;

    public UserRecord(String uid, String email, String displayName, String phoneNumber, String providers) {
        super(uid, email, displayName, phoneNumber, providers);
    }
}
