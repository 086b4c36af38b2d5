/*
 * Subclass of org.json's JSONObject whose put turns the checked JSONException into an unchecked
 * IllegalArgumentException and returns this for chaining.
 */
package json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSONObject whose puts throw no checked exception, for the request bodies built without a
 * try block (MfaEnrollRequest).
 */
public class JsonMap extends JSONObject {
    public JsonMap() {
    }

    public JsonMap(String json) throws JSONException {
        super(json);
    }

    @Override
    public JsonMap put(String name, Object value) {
        try {
            super.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public JsonMap putInt(String name, int value) {
        // The Object cast selects the overridden put(String, Object) instead of JSONObject's
        // put(String, int), which throws the checked exception.
        return put(name, (Object) value);
    }
}
