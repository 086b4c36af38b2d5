/* Stand-in for Firebase Analytics (measurement) internals (play-services-measurement is not served and not rebuilt): the known apps and their user properties. */
package measurement;

import java.util.HashMap;
import java.util.Map;

public class MeasurementManager {
    public final Map<String, AppMetadata> apps = new HashMap<>();
    public final Map<String, Object> properties = new HashMap<>();

    public void ensureReady() {
    }

    public AppMetadata findAppMetadata(String appId) {
        return apps.get(appId);
    }

    public void setProperty(PropertyUpdate update, AppMetadata app) {
        properties.put(app.appId + "/" + update.property.name, update.property.value());
    }

    public void clearProperty(PropertyUpdate update, AppMetadata app) {
        properties.remove(app.appId + "/" + update.property.name);
    }
}
