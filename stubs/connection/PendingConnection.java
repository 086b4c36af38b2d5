/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): a pending service connection and its callbacks. */
package connection;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;

public class PendingConnection {
    public ConnectionCallbacks callbacks;
}
