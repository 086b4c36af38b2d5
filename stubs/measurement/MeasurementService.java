/* Stand-in for Firebase Analytics (measurement) internals (play-services-measurement is not served and not rebuilt): the measurement service: what it was sent. */
package measurement;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class MeasurementService {
    public final List<String> enabledSentFor = new ArrayList<>();
    public Bundle defaultEventParams;

    public void sendMeasurementEnabled(AppMetadata app) throws RemoteException {
        // Only records the app id here; no binder call is made.
        enabledSentFor.add(app.appId);
    }

    public void saveDefaultEventParams(Bundle params, AppMetadata app) {
        defaultEventParams = new Bundle(params);
    }
}
