/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): the client's flag values. */
package ads;

import app.ads.FlagReader;
import app.ads.FlagRegistry;

public class ClientConfig {
    public static final ClientConfig INSTANCE = new ClientConfig();
    public final FlagReader flagReader = FlagRegistry.instance.reader;
}
