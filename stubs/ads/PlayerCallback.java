/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): told of player errors. */
package ads;

import java.io.IOException;

public interface PlayerCallback {
    void onError(String what, IOException error);
}
