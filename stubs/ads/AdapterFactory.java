/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): creates a mediation adapter from its class name. */
package ads;

import org.json.JSONObject;

public class AdapterFactory {
    public AdapterWrapper create(String className, JSONObject settings) throws AdapterCreationException {
        try {
            return new AdapterWrapper((MediationAdapter) Class.forName(className).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new AdapterCreationException("Could not instantiate " + className, e);
        }
    }
}
