/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): told by a mediation adapter whether it initialised. */
package ads;

import android.os.RemoteException;

import com.google.common.util.concurrent.SettableFuture;

import runtime.ServiceHub;

public class AdapterInitListener {
    final AdapterInitializer initializer;
    final Object lock;
    final String adapter;
    final long startTime;
    final SettableFuture result;

    public AdapterInitListener(AdapterInitializer initializer, Object lock, String adapter, long startTime, SettableFuture result) {
        this.initializer = initializer;
        this.lock = lock;
        this.adapter = adapter;
        this.startTime = startTime;
        this.result = result;
    }

    public void onInitializationSucceeded() {
        finish(true, "");
    }

    public void onInitializationFailed(String message) throws RemoteException {
        finish(false, message);
    }

    private void finish(boolean ready, String message) {
        synchronized (lock) {
            if (result.set(ready)) {
                initializer.updateStatus(adapter, ready, message, (int) (ServiceHub.instance.clock.currentTimeMillis() - startTime));
            }
        }
    }
}
