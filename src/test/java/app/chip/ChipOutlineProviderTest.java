/*
 * Checks that the outline copies the chip drawable's bounds; the view is never laid out, so only
 * the drawable carries a size.
 */
package app.chip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;
import com.google.android.material.chip.Chip;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 16: a Chip's outline comes from its chip drawable. */
@RunWith(RobolectricTestRunner.class)
public class ChipOutlineProviderTest {
  @Test
  public void outlineFollowsTheChipDrawable() {
    // Chip needs a MaterialComponents theme; without one, construction fails.
    Chip chip = new Chip(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light));
    // These bounds, 200 by 64, set directly on the drawable, are what the outline must copy.
    chip.getChipDrawable().setBounds(0, 0, 200, 64);
    Outline outline = new Outline();
    new ChipOutlineProvider(chip).getOutline(chip, outline);
    Rect rect = new Rect();
    assertFalse(outline.isEmpty());
    outline.getRect(rect);
    assertEquals(new Rect(0, 0, 200, 64), rect);
  }
}
