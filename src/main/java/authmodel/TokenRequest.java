/*
 * Plain holder with one public, mutable ID token field and no other state.
 */
package authmodel;

/** A request to the auth backend that carries the user's ID token. */
public class TokenRequest {
    public String idToken;
}
