/*
 * Builds a TokenResult with a null first argument and the access token second.
 */
package auth.core;

import tokens.TokenResult;

/** Wraps an access token as the token result a caller receives. */
public final class TokenResults {
    private TokenResults() {
    }

    public static TokenResult fromToken(String accessToken) {
        return new TokenResult(null, accessToken);
    }
}
