/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): starts one mediation adapter's initialisation. */
package ads;

import java.util.ArrayList;

public class AdapterInitTask implements Runnable {
    final AdapterWrapper adapter;
    final AdapterInitListener listener;
    final ArrayList<AdapterConfig> configs;

    public AdapterInitTask(AdapterInitializer initializer, AdapterWrapper adapter, AdapterInitListener listener, ArrayList<AdapterConfig> configs, String name) {
        this.adapter = adapter;
        this.listener = listener;
        this.configs = configs;
    }

    @Override
    public void run() {
        adapter.adapter.initialize(listener, configs);
    }
}
