/* Stand-in for Firebase Analytics (measurement) internals (play-services-measurement is not served and not rebuilt): flag keys. */
package measurement;

public final class MeasurementFlags {
    public static final String DEFAULT_EVENT_PARAMS = "measurement.default_event_params";
    public static final String CONFIG_VALUE = "measurement.config_value";

    private MeasurementFlags() {
    }
}
