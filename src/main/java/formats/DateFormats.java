/*
 * Holds three HTTP date patterns, a pivot instant for two-digit years, and a per-thread cache of
 * parsers built from the patterns, each set to GMT and the US locale.
 */
package formats;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The HTTP date formats tried by {@code date.DateUtils}: RFC 1123, RFC 1036 and asctime, in GMT with
 * English month and day names. Two-digit years count from the start of 2000.
 */
public final class DateFormats {
    /**
     * Only the second pattern has a two-digit year (yy).
     */
    public static final String[] patterns = {
        "EEE, dd MMM yyyy HH:mm:ss zzz",
        "EEE, dd-MMM-yy HH:mm:ss zzz",
        "EEE MMM d HH:mm:ss yyyy"
    };

    public static final Date twoDigitYearStart;

    static {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.US);
        // clear() zeroes every field, including the hour and the millisecond, so the result is
        // exactly midnight GMT on the day set and not that day at the current time.
        calendar.clear();
        calendar.set(2000, Calendar.JANUARY, 1);
        twoDigitYearStart = calendar.getTime();
    }

    /** One parser per pattern and thread, since SimpleDateFormat is not thread-safe. */
    public static final class Cache {
        /**
         * withInitial gives each thread its own empty map on first use, so no parser is ever
         * shared between threads.
         */
        private static final ThreadLocal<Map<String, SimpleDateFormat>> FORMATS =
                ThreadLocal.withInitial(HashMap::new);

        public static SimpleDateFormat formatFor(String pattern) {
            // computeIfAbsent builds a parser only on a thread's first request for a pattern;
            // later calls on that thread return the same object.
            return FORMATS.get().computeIfAbsent(pattern, p -> {
                SimpleDateFormat format = new SimpleDateFormat(p, Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("GMT"));
                return format;
            });
        }
    }
}
