/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): an ad client whose a1 runs its pending call. */
package com.google.android.gms.internal.ads;

public class i1_2 {
    public Runnable pending;

    public void a1() {
        if (pending != null) {
            pending.run();
        }
    }
}
