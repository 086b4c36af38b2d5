/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): flags of mediation adapter initialisation. */
package ads;

import app.ads.Flag;

public final class AdFlags {
    public static final Flag<Long> ADAPTER_INIT_TIMEOUT_SECONDS = new Flag<>("gads:adapter_initialization:timeout", 30L);

    private AdFlags() {
    }
}
