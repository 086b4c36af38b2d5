/* Stand-in for Firebase Analytics (measurement) internals (play-services-measurement is not served and not rebuilt): hands stored default event parameters to the service. */
package jobs;

import android.os.Bundle;

import measurement.AppMetadata;
import measurement.ServiceClient;

public class SaveDefaultParamsTask implements Runnable {
    final ServiceClient client;
    final Bundle params;
    final AppMetadata app;

    public SaveDefaultParamsTask(ServiceClient client, Bundle params, AppMetadata app) {
        this.client = client;
        this.params = params;
        this.app = app;
    }

    @Override
    public void run() {
        if (client.service == null) {
            client.log().error.log("Failed to send default event parameters to service");
            return;
        }
        client.service.saveDefaultEventParams(params, app);
    }
}
