/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): initialises the mediation adapters the CLD response names and keeps their status. */
package ads;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import com.google.common.util.concurrent.SettableFuture;

public class AdapterInitializer {
    public Executor callbackExecutor;
    public ScheduledExecutorService timeoutScheduler;
    public Executor workExecutor;
    public final Tracker initTracker = new Tracker();
    public final AdapterFactory adapterFactory = new AdapterFactory();
    public final Map<String, String> statuses = new LinkedHashMap<>();
    public final SettableFuture<Map<String, String>> finished = SettableFuture.create();

    public synchronized void updateStatus(String adapter, boolean ready, String description, int latencyMillis) {
        statuses.put(adapter, (ready ? "READY" : "NOT_READY") + (description.isEmpty() ? "" : " " + description));
    }

    public static class Tracker {
        public final Set<String> started = new LinkedHashSet<>();

        public synchronized void start(String adapter) {
            started.add(adapter);
        }
    }
}
