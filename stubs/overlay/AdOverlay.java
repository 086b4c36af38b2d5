/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): an ad overlay: its container, content and close. */
package overlay;

import android.view.View;
import android.view.ViewGroup;

public class AdOverlay {
    public ViewGroup container;
    public View contentView;
    public boolean closed;

    public void close(boolean byUser) {
        closed = true;
    }
}
