/* Stand-in for the Google Mobile Ads SDK internals (not served; the ad service is not rebuilt): the remote listener of an ad's events (its calls may fail with RemoteException). */
package ads;

import android.os.RemoteException;

public interface AdListener {
    void onAdClosed() throws RemoteException;

    void onAdFailedToLoad(int errorCode) throws RemoteException;

    void onAdLoaded() throws RemoteException;

    void onAdOpened() throws RemoteException;
}
