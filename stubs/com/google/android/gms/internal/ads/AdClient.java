/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): an ad client whose runPending runs its pending call. */
package com.google.android.gms.internal.ads;

public class AdClient {
    public Runnable pending;

    public void runPending() {
        if (pending != null) {
            pending.run();
        }
    }
}
