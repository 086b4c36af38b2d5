/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): marks an adapter that did not initialise in time. */
package ads;

import com.google.common.util.concurrent.SettableFuture;

import runtime.ServiceHub;

public class InitTimeoutCheck implements Runnable {
    final AdapterInitializer initializer;
    final Object lock;
    final SettableFuture result;
    final String adapter;
    final long startTime;

    public InitTimeoutCheck(AdapterInitializer initializer, Object lock, SettableFuture result, String adapter, long startTime) {
        this.initializer = initializer;
        this.lock = lock;
        this.result = result;
        this.adapter = adapter;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        synchronized (lock) {
            if (!result.isDone() || result.isCancelled()) {
                initializer.updateStatus(adapter, false, "Timeout.", (int) (ServiceHub.instance.clock.currentTimeMillis() - startTime));
            }
        }
    }
}
