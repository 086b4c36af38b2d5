/*
 * Found users sit at userList.users; both levels start null, so readers check each one.
 */
package account;

import java.util.List;

/** The answer of a Firebase Auth account lookup: the users found. */
public class UserLookupResponse {
    public UserList userList;

    public static class UserList {
        public List<UserRecord> users;
    }
}
