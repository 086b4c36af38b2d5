/*
 * Compares the colour list and drawable loader with AppCompatResources and the platform's own
 * getDrawable, then checks its cache below API 23 across a configuration change. The second test
 * forces SDK_INT down by reflection and puts it back in a finally block.
 */
package compat.colors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import androidx.appcompat.content.res.AppCompatResources;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Job 17: colour lists and drawables the AppCompat way (AppCompatResources as the oracle). */
@RunWith(RobolectricTestRunner.class)
public class ColorStateListLoaderTest {
  @Test
  public void loadsColourListsAndDrawablesAsAppCompatDoes() {
    Context context = RuntimeEnvironment.getApplication();
    int colors = android.R.color.tab_indicator_text;
    // ColorStateList has no value equality, so the two lists are compared through toString, which
    // lists their states and colours.
    assertEquals(AppCompatResources.getColorStateList(context, colors).toString(),
        ColorStateListLoader.loadColorStateList(context, colors).toString());
    // holo_red_dark is a plain colour, so both sides give ColorDrawables whose colours can be
    // compared.
    assertEquals(((ColorDrawable) context.getDrawable(android.R.color.holo_red_dark)).getColor(),
        ((ColorDrawable) ColorStateListLoader.getDrawable(context, android.R.color.holo_red_dark)).getColor());
  }

  /**
   * Below API 23 (Robolectric runs no such SDK here, so SDK_INT is set to 22) a cached list
   * stays valid for the configuration it was inflated under only, not for the live one.
   */
  @Test
  public void cachedListIsDroppedAfterAConfigurationChange() {
    int sdk = Build.VERSION.SDK_INT;
    // SDK_INT is a final static field, so it is set through reflection; the finally block restores
    // the real value so later tests do not run as API 22.
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
    try {
      Context context = RuntimeEnvironment.getApplication();
      int colors = android.R.color.tab_indicator_text;
      ColorStateList first = ColorStateListLoader.loadColorStateList(context, colors);
      // The configuration is unchanged, so the second load returns the cached instance itself.
      assertSame(first, ColorStateListLoader.loadColorStateList(context, colors));
      // Switching to landscape changes the configuration, so the cached list no longer applies and
      // a new one is inflated.
      RuntimeEnvironment.setQualifiers("+land");
      assertNotSame(first, ColorStateListLoader.loadColorStateList(context, colors));
    } finally {
      ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }
  }
}
