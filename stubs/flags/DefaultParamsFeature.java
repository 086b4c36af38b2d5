/* Stand-in for Firebase Analytics (measurement) internals (play-services-measurement is not served and not rebuilt): the default-event-parameters feature switch. */
package flags;

public final class DefaultParamsFeature {
    private DefaultParamsFeature() {
    }

    public static boolean isEnabled() {
        // Fixed true here; the real switch follows a server-set flag.
        return true;
    }
}
