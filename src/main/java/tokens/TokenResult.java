/*
 * Immutable pair of an id and a token, both set once in the constructor and read back unchanged
 * through plain getters.
 */
package tokens;

/** A token, with the id it was issued for where there is one. */
public final class TokenResult {
    private final String id;
    private final String token;

    public TokenResult(String id, String token) {
        this.id = id;
        this.token = token;
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }
}
