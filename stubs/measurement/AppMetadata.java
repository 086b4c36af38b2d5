/* Stand-in for Firebase Analytics (measurement) internals (play-services-measurement is not served and not rebuilt): the app a measurement call is for. */
package measurement;

public class AppMetadata {
    public final String appId;

    public AppMetadata(String appId) {
        this.appId = appId;
    }
}
