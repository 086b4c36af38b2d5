/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): an overlay's activity. */
package overlay;

import android.app.Activity;

public class OverlayController {
    public Activity activity;
}
