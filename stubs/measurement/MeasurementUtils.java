/* Stand-in for Firebase Analytics (measurement) internals (play-services-measurement is not served and not rebuilt): parameter checks (the documented naming and length rules) and error reports. */
package measurement;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MeasurementUtils {
    public final List<Integer> reported = new ArrayList<>();

    public static boolean isArrayValue(Object value) {
        return value instanceof Parcelable[] || value instanceof ArrayList || value instanceof Bundle;
    }

    public static boolean isInvalidName(String name) {
        return name == null || name.isEmpty() || name.length() > 40 || !Character.isLetter(name.charAt(0))
                || !name.matches("[A-Za-z0-9_]+") || name.startsWith("firebase_") || name.startsWith("google_") || name.startsWith("ga_");
    }

    public void reportError(Object reporter, int code, String name, String value, int length) {
        reported.add(code);
    }

    public boolean checkValueLength(String kind, String name, int max, Object value) {
        return !(value instanceof String) || ((String) value).length() <= max;
    }

    public void putValue(Bundle bundle, String name, Object value) {
        if (value instanceof Long) {
            bundle.putLong(name, (Long) value);
        } else if (value instanceof Double) {
            bundle.putDouble(name, (Double) value);
        } else {
            bundle.putString(name, String.valueOf(value));
        }
    }
}
