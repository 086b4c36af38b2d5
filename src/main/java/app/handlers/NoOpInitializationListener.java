/*
 * Used where an initialization listener must be given but its status is ignored.
 */
package app.handlers;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Shared listener that discards the result.
 */
public final class NoOpInitializationListener implements OnInitializationCompleteListener {

    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final NoOpInitializationListener INSTANCE = new NoOpInitializationListener();

    @Override
    public final void onInitializationComplete(InitializationStatus result) {
        // Intentionally empty
    }
}
