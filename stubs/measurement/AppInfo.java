/* Stand-in for Firebase Analytics (measurement) internals (play-services-measurement is not served and not rebuilt): the measured app. */
package measurement;

public class AppInfo {
    public String appId;

    public void checkInitialized() {
        if (appId == null) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
