/* Stand-in for Firebase Analytics (measurement) internals (play-services-measurement is not served and not rebuilt): the event-logging front end: config, stored default parameters, checks, log, service. */
package measurement;

import android.os.Bundle;

public class EventFrontend {
    public final Service service = new Service();
    public final Object errorReporter = new Object();
    private final Prefs prefs = new Prefs();
    private final MeasurementUtils utils = new MeasurementUtils();
    private final MeasurementLog log = new MeasurementLog();
    private final ServiceClient serviceClient = new ServiceClient();
    private final AppInfo appInfo = new AppInfo();

    public Prefs prefs() {
        return prefs;
    }

    public MeasurementUtils utils() {
        return utils;
    }

    public MeasurementLog log() {
        return log;
    }

    public ServiceClient serviceClient() {
        return serviceClient;
    }

    public AppInfo appInfo() {
        return appInfo;
    }

    public static class Service {
        public final MeasurementConfig config = new MeasurementConfig();
    }

    public static class Prefs {
        public final BundlePref defaultEventParams = new BundlePref();
    }

    public static class BundlePref {
        private Bundle value = new Bundle();

        public Bundle get() {
            return new Bundle(value);
        }

        public void set(Bundle bundle) {
            value = new Bundle(bundle);
        }
    }
}
