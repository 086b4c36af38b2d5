/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): initialisation events held until initialisation finishes, then sent. */
package app.ads;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InitEventQueue {
    public boolean initFinished;
    public final List<Map<String, String>> pending = new ArrayList<>();
    public Sink sink;

    public Map<String, String> newEvent() {
        Map<String, String> event = new LinkedHashMap<>();
        return event;
    }

    public interface Sink {
        void send(Map<String, String> event);
    }
}
