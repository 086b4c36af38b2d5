/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): one ad format's settings for a mediation adapter. */
package ads;

import android.os.Bundle;

public class AdapterConfig {
    public final String format;
    public final Bundle settings;

    public AdapterConfig(String format, Bundle settings) {
        this.format = format;
        this.settings = settings;
    }
}
