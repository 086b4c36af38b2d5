/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): reads client flags: a set value, else the flag's default. */
package app.ads;

import java.util.HashMap;
import java.util.Map;

public class FlagReader {
    public final Map<String, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(Flag<T> flag) {
        return values.containsKey(flag.key) ? (T) values.get(flag.key) : flag.defaultValue;
    }
}
