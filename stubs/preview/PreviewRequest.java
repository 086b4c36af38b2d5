/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): an in-app preview request. */
package preview;

import android.content.Context;

public class PreviewRequest {
    public Context context;
    public String accountId;
    public String deviceId;
}
