package app.handlers;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Shared listener that discards the result.
 */
public final class NoOpLoginListener implements OnInitializationCompleteListener {

    public static final NoOpLoginListener INSTANCE = new NoOpLoginListener();

    @Override
    public final void onInitializationComplete(InitializationStatus result) {
        // Intentionally empty
    }
}
