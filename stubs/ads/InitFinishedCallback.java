/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): runs once every adapter has finished or timed out. */
package ads;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class InitFinishedCallback implements Callable<Map<String, String>> {
    final AdapterInitializer initializer;

    public InitFinishedCallback(AdapterInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public Map<String, String> call() {
        Map<String, String> statuses;
        synchronized (initializer) {
            statuses = new LinkedHashMap<>(initializer.statuses);
        }
        initializer.finished.set(statuses);
        return statuses;
    }
}
