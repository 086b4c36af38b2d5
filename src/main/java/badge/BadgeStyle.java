/*
 * Plain mutable bag of badge drawing values. Every field is public and starts at Java's default
 * (false, 0, 0f or null) until a caller sets it.
 */
package badge;

import android.graphics.drawable.Drawable;

/**
 * How a count badge looks: its count (capped at maxCount with a "+" when limitCount is set), colours,
 * icon or circle radius, and text font and size. textWidth is the measured width of the label.
 */
public class BadgeStyle {
    public boolean limitCount;
    public int count;
    public int maxCount;
    public float textWidth;
    public int backgroundColor;
    public int textColor;
    public Drawable icon;
    public float radius;
    public float textSize;
    public String fontFamily;
    public int fontStyle;
}
