/* Stand-in for the Google Mobile Ads SDK internals (not served; the ad service is not rebuilt): the set of callbacks of native ads. */
package ads;

import java.util.Set;

public class NativeAdSet {
    public final Set<TypedCallback<NativeAdType>> callbacks;

    public NativeAdSet(Set<TypedCallback<NativeAdType>> callbacks) {
        this.callbacks = callbacks;
    }
}
