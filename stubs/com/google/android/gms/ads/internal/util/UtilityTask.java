/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): a utility task whose run() runs it. */
package com.google.android.gms.ads.internal.util;

public class UtilityTask {
    public Runnable task;

    public void run() {
        task.run();
    }
}
