/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): a mediation adapter and its failure sink. */
package com.google.android.gms.internal.ads;

import app.ads.FailureSink;

public class AdMediationAdapter {
    public Holder holder;

    public static class Holder {
        public FailureSink failureSink;
    }
}
