/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): a mediation adapter the SDK initialises. */
package ads;

import java.util.List;

public interface MediationAdapter {
    void initialize(AdapterInitListener listener, List<AdapterConfig> configs);
}
