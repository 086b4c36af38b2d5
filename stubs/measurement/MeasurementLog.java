/* Stand-in for Firebase Analytics (measurement) internals (play-services-measurement is not served and not rebuilt): the log channels; each keeps what it logged. */
package measurement;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MeasurementLog {
    public final Channel warn = new Channel(Log.WARN);
    public final Channel error = new Channel(Log.ERROR);

    public static class Channel {
        final int priority;
        public final List<String> lines = new ArrayList<>();

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            lines.add(message);
            Log.println(priority, "FA", message);
        }

        public void logWithArg(String message, Object arg) {
            log(message + ": " + arg);
        }

        public void logWithArgs(String message, Object arg1, Object arg2) {
            log(message + ": " + arg1 + ", " + arg2);
        }
    }
}
