package app.auth.internal;

import androidx.collection.ArrayMap;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Helper class for retrieving api endpoints from the registry
 */
public final class ApiEndpointRegistry {
    /* Registered endpoint configurations, keyed by name */
    public static final Map<String, EndpointConfig> instances = new ArrayMap<>();
    /**
     * Listeners are held through weak references, so a registration does not by itself keep a
     * listener alive.
     */
    public static final Map<String, WeakReference<ApiListener>> listeners = new ArrayMap<>();

    /**
     * Gets the base url of the identity toolkit api
     *
     * @return the base url of the identity toolkit api
     */
    public static String getEndpoint(String name) {
        EndpointConfig api;
        // Reads lock on the map itself, so every writer must lock the same map.
        synchronized (instances) {
            api = instances.get(name);
        }
        if (api != null) {
            return api.baseUrl;
        }
        // Both literals are non-empty, so the result is always the scheme followed by the fixed
        // path.
        String prefix = String.valueOf("https://".length() != 0 ? "".concat("https://") : new String(""));
        if ("www.googleapis.com/identitytoolkit/v3/relyingparty".length() != 0) {
            return prefix.concat("www.googleapis.com/identitytoolkit/v3/relyingparty");
        }
        return new String(prefix);
    }
}
