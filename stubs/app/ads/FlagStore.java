/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): persists the client flags to the app's preferences. */
package app.ads;

import android.content.SharedPreferences;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Map;

public class FlagStore {
    public Writer writer;

    public static class Writer {
        public final SharedPreferences preferences;
        public final FlagReader flags;

        public Writer(SharedPreferences preferences, FlagReader flags) {
            this.preferences = preferences;
            this.flags = flags;
        }

        public ListenableFuture<Boolean> write() {
            SharedPreferences.Editor editor = preferences.edit();
            for (Map.Entry<String, Object> e : flags.values.entrySet()) {
                editor.putString(e.getKey(), String.valueOf(e.getValue()));
            }
            return Futures.immediateFuture(editor.commit());
        }
    }
}
