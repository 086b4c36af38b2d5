/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): forwards event maps to a listener. */
package app.ads;

import java.util.Map;

public class MapEventSink {
    public Listener listener;

    public interface Listener {
        void onEvent(Map<String, String> event);
    }
}
