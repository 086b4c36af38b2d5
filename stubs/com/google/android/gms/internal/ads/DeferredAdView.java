/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): an ad view whose runDeferred runs its deferred work. */
package com.google.android.gms.internal.ads;

public class DeferredAdView {
    public Runnable deferred;

    public static void runDeferred(DeferredAdView view) {
        if (view.deferred != null) {
            view.deferred.run();
        }
    }
}
