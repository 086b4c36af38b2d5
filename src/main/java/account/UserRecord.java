package account;

import auth.model.UserAttributes;

/** A Firebase Auth account as the account lookup returns it. */
public class UserRecord {
    public ProviderInfoList providerInfo;
    public boolean isNewUser;
    public long lastLoginAt;
    public long createdAt;
    public UserAttributes attributes;
}
