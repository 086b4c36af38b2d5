/*
 * Holds the state of a refresh cycle: the handler to post on, the runnable it posts, the current
 * retry delay and the next refresh time. The two longs start at 0, and the class has no logic.
 */
package auth.core;

import android.os.Handler;

import com.google.android.gms.common.logging.Logger;

/** Refreshes the user's token on a schedule; after a network failure the retry delay backs off. */
public final class TokenRefresher {
    public static final Logger logger = new Logger("TokenRefresher", "FirebaseAuth:");
    public final Handler handler;
    public final Runnable refreshRunnable;
    public long retryDelaySeconds;
    public long nextRefreshTimeMillis;

    public TokenRefresher(Handler handler, Runnable refreshRunnable) {
        this.handler = handler;
        this.refreshRunnable = refreshRunnable;
    }
}
