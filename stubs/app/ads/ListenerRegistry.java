/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): registered ad listeners. */
package app.ads;

import java.util.HashSet;
import java.util.Set;

public class ListenerRegistry {
    public final Set<RegisteredListener> listeners = new HashSet<>();
}
