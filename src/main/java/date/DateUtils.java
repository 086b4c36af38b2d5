package date;

import formats.DateFormats;

import org.apache.http.util.Args;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A utility class for parsing dates.
 */
@Deprecated
public final class DateUtils {

    public static final int FLAGS = 0;


    /**
     * Parses a date value.  The formats tried are the predefined patterns, and two digit
     * years are placed relative to the predefined start date.
     *
     * @param   dateValue the date value to parse
     * @return  the parsed date
     */
    public static Date parseDate(final String dateValue) throws DateParseException {
        // Rejects null before any trimming, so a null value never reaches the parsers.
        Args.notNull(dateValue, "Date value");
        final String[] dateFormats = DateFormats.patterns;
        final Date d = DateFormats.twoDigitYearStart;
        String v = dateValue;
        // trim single quotes around date if present
        if (v.length() > 1 && v.startsWith("'") && v.endsWith("'")) {
            // Strips quotes only when both ends have one and the length is above 1, so "'x'"
            // becomes "x" and a lone "'" is parsed as is.
            v = v.substring(1, v.length() - 1);
        }

        for (final String dateFormat : dateFormats) {
            final SimpleDateFormat dateParser = DateFormats.Cache.formatFor(dateFormat);
            // Set on every call because the cached parser is shared between calls.
            dateParser.set2DigitYearStart(d);
            final ParsePosition pos = new ParsePosition(0);
            final Date result = dateParser.parse(v, pos);
            // An index past 0 counts as success even if text is left over after the date.
            if (pos.getIndex() != 0) {
                return result;
            }
        }
        // Reports the value as given, quotes included.
        throw new DateParseException("Unable to parse the date " + dateValue);
    }
}
