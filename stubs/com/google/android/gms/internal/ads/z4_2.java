/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): a mediation adapter: d.f is its failure sink. */
package com.google.android.gms.internal.ads;

import app.ads.FailureSink;

public class z4_2 {
    public Holder d;

    public static class Holder {
        public FailureSink f;
    }
}
