/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): a load listener that keeps the failure reported to it. */
package com.google.android.gms.internal.ads;

import app.ads.LoadFailure;

public class AdLoadListener {
    public LoadFailure failure;

    public void onAdFailedToLoad(LoadFailure failure) {
        this.failure = failure;
    }
}
