/*
 * Mutable holder for the two tokens of an exchange; both fields start null until someone assigns
 * them.
 */
package app.model;

/** The tokens an identity-provider exchange returns. */
public class IdpCredential {
    public String idToken;
    public String accessToken;
}
