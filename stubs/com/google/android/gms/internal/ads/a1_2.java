/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): an ad view whose g1 runs its deferred work. */
package com.google.android.gms.internal.ads;

public class a1_2 {
    public Runnable deferred;

    public static void g1(a1_2 view) {
        if (view.deferred != null) {
            view.deferred.run();
        }
    }
}
