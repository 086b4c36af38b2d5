/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): an overlay layout: its controller c. */
package com.google.android.gms.internal.ads;

import overlay.AdOverlay;

public class x0_2 {
    public Controller c;

    public interface Controller {
        void e0();

        AdOverlay w();
    }
}
