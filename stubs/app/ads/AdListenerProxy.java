/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): the remote ad listener. */
package app.ads;

import android.os.RemoteException;

public interface AdListenerProxy {
    void notifyFailure(int errorCode) throws RemoteException;
}
