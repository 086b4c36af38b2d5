/*
 * Keeps one TokenRefresher in a final field, set by the constructor and never replaced.
 */
package support;

import auth.core.TokenRefresher;

/** Holds the token refresher whose failed refreshes a listener reschedules. */
public final class RefresherHolder {
    public final TokenRefresher refresher;

    public RefresherHolder(TokenRefresher refresher) {
        this.refresher = refresher;
    }
}
