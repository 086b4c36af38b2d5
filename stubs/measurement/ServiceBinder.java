/* Stand-in for Firebase Analytics (measurement) internals (play-services-measurement is not served and not rebuilt): the service side that applies property updates. */
package measurement;

public class ServiceBinder {
    public MeasurementManager manager;
}
