/*
 * Mutable holder. The ID token is a public field, while email and password are set and read
 * through accessors; any value left unset stays null.
 */
package authmodel;

/** Sets account fields (email, password) of the account of an ID token. */
public final class UpdateRequest {
    public String idToken;
    private String email;
    private String password;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }
}
