/*
 * Parses HTTP dates in each of their three formats and compares the results with httpclient's
 * parser, under a default zone and locale other than GMT and English. The defaults are swapped
 * before each test and restored after it, so other tests in the same JVM keep their own.
 */
package date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Locale;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Job 18: HTTP dates, with httpclient's DateUtils as the oracle, whatever the default zone and locale. */
public class DateUtilsTest {
  private TimeZone zone;
  private Locale locale;

  @Before
  public void foreignDefaults() {
    zone = TimeZone.getDefault();
    locale = Locale.getDefault();
    TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
    Locale.setDefault(Locale.FRANCE);
  }

  @After
  public void restore() {
    TimeZone.setDefault(zone);
    Locale.setDefault(locale);
  }

  @Test
  public void parsesTheThreeHttpFormatsInGmt() throws Exception {
    for (String value : new String[] {
        "Sun, 06 Nov 1994 08:49:37 GMT", "Sunday, 06-Nov-94 08:49:37 GMT", "Sun Nov  6 08:49:37 1994"}) {
      // Each value is also the assertion message, so a failure names the format that broke.
      assertEquals(value, org.apache.http.client.utils.DateUtils.parseDate(value), DateUtils.parseDate(value));
    }
    // The asctime form wrapped in single quotes is also accepted and gives the same instant, in
    // milliseconds since the epoch.
    assertEquals(784111777000L, DateUtils.parseDate("'Sun Nov  6 08:49:37 1994'").getTime());
  }

  @Test
  public void unparsableValueIsReportedAsGiven() {
    DateParseException e = assertThrows(DateParseException.class, () -> DateUtils.parseDate("'soon'"));
    // The message quotes the value as it was passed, quotes included.
    assertEquals("Unable to parse the date 'soon'", e.getMessage());
  }
}
