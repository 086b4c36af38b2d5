/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): a load listener that keeps the failure reported to it. */
package com.google.android.gms.internal.ads;

import app.ads.LoadFailure;

public class k8_2 {
    public LoadFailure failure;

    public void I(LoadFailure failure) {
        this.failure = failure;
    }
}
