/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): an event dispatcher delegate: d receives the events. */
package com.google.android.gms.internal.ads;

import ads.AdEvent;

public class t5_2 {
    public Receiver d;

    public interface Receiver {
        void y0(AdEvent event);
    }
}
