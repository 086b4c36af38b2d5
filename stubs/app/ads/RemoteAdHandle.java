/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): a remote ad that can be destroyed. */
package app.ads;

import android.os.RemoteException;

public interface RemoteAdHandle {
    void destroy() throws RemoteException;
}
