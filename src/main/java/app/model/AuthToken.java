/*
 * Plain value holder for a token response: the constructor sets all four public final fields once,
 * and callers read them directly with nothing checked or converted.
 */
package app.model;

/** Firebase Auth token response: the two tokens, their lifetime in seconds and the token type. */
public class AuthToken {
    public final String refreshToken;
    public final String accessToken;
    public final long expiresIn;
    public final String tokenType;

    public AuthToken(String refreshToken, String accessToken, long expiresIn, String tokenType) {
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.tokenType = tokenType;
    }
}
