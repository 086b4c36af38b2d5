/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): a utility task whose u() runs it. */
package com.google.android.gms.ads.internal.util;

public class g_2 {
    public Runnable task;

    public void u() {
        task.run();
    }
}
