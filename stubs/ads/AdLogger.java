/* Stand-in for the Google Mobile Ads SDK internals (not served; the ad service is not rebuilt): the SDK's log, written to the Android log under the tag "Ads". */
package ads;

import android.util.Log;

public final class AdLogger {
    public static void log(String message) {
        Log.d("Ads", message);
    }

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
