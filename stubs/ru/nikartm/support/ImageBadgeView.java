/*
 * Stand-in for the badge image view of the image-support library (ru.nikartm.support, not served by
 * any registry reached here). Written from the app's callers only: an ImageView that draws a count,
 * or a badge drawable, in its top-right corner.
 */
package ru.nikartm.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageBadgeView extends AppCompatImageView {

    private final Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint count = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int badgeValue;
    private Drawable badgeBackground;
    private boolean showCounter = true;
    private boolean badgeVisible = true;

    public ImageBadgeView(Context context) {
        this(context, null);
    }

    /**
     * In this stub the attributes go only to AppCompatImageView and no badge settings are read
     * from them, unlike the library's view, which takes its badge settings from XML attributes.
     */
    public ImageBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circle.setColor(Color.RED);
        count.setColor(Color.WHITE);
        count.setTextAlign(Paint.Align.CENTER);
    }

    public ImageBadgeView setBadgeValue(int value) {
        badgeValue = value;
        invalidate();
        return this;
    }

    public int getBadgeValue() {
        return badgeValue;
    }

    public ImageBadgeView setBadgeBackground(Drawable drawable) {
        badgeBackground = drawable;
        invalidate();
        return this;
    }

    public Drawable getBadgeBackground() {
        return badgeBackground;
    }

    public ImageBadgeView setShowCounter(boolean show) {
        showCounter = show;
        invalidate();
        return this;
    }

    public ImageBadgeView visibleBadge(boolean visible) {
        badgeVisible = visible;
        invalidate();
        return this;
    }

    public boolean isBadgeVisible() {
        return badgeVisible;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!badgeVisible) {
            return;
        }
        int size = Math.max(1, Math.min(getWidth(), getHeight()) / 3);
        int left = getWidth() - size;
        if (badgeBackground != null) {
            badgeBackground.setBounds(left, 0, getWidth(), size);
            badgeBackground.draw(canvas);
        } else if (showCounter) {
            canvas.drawCircle(left + size / 2f, size / 2f, size / 2f, circle);
        }
        if (showCounter) {
            count.setTextSize(size * 0.7f);
            canvas.drawText(String.valueOf(badgeValue), left + size / 2f,
                    size / 2f - (count.descent() + count.ascent()) / 2, count);
        }
    }
}
