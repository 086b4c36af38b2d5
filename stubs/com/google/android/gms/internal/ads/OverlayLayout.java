/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): an overlay layout and its controller. */
package com.google.android.gms.internal.ads;

import overlay.AdOverlay;

public class OverlayLayout {
    public Controller controller;

    public interface Controller {
        void e0();

        AdOverlay getOverlay();
    }
}
