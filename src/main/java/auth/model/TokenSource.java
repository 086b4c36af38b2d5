/*
 * Declares one method, getToken, that hands back a token string.
 */
package auth.model;

public interface TokenSource {
    String getToken();
}
