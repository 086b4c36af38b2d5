/* Stand-in for Firebase Analytics (measurement) internals (play-services-measurement is not served and not rebuilt): flag values, per app where set, and the default-parameter limit. */
package measurement;

import java.util.HashMap;
import java.util.Map;

public class MeasurementConfig {
    public final Map<String, String> values = new HashMap<>();
    public int maxDefaultParams = 100;

    public boolean isEnabled(String flag) {
        return Boolean.parseBoolean(values.get(flag));
    }

    public int maxDefaultParams() {
        return maxDefaultParams;
    }

    public String getValue(String appId, String flag) {
        String value = values.get(appId + ":" + flag);
        return value != null ? value : values.get(flag);
    }
}
