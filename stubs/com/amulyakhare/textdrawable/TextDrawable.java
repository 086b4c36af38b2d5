/*
 * Stand-in for the letter-badge drawable library com.amulyakhare.textdrawable (not served by any
 * registry reached here). Written from the app's callers only: a builder whose settings are public
 * fields, and a rectangle of one colour with the text drawn centred on it.
 */
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import java.util.Locale;

public class TextDrawable extends Drawable {

    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String label;
    private final boolean autoSize;

    private TextDrawable(Builder builder, String label, int color) {
        this.label = builder.upperCase ? label.toUpperCase(Locale.ROOT) : label;
        fill.setColor(color);
        text.setColor(builder.textColor);
        text.setTypeface(builder.font);
        text.setFakeBoldText(builder.bold);
        text.setTextAlign(Paint.Align.CENTER);
        autoSize = builder.fontSize <= 0;
        if (!autoSize) {
            text.setTextSize(builder.fontSize);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getText() {
        return label;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        canvas.drawRect(r, fill);
        if (autoSize) {
            text.setTextSize(Math.min(r.width(), r.height()) / 2f);
        }
        float y = r.centerY() - (text.descent() + text.ascent()) / 2;
        canvas.drawText(label, r.centerX(), y, text);
    }

    @Override
    public void setAlpha(int alpha) {
        fill.setAlpha(alpha);
        text.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fill.setColorFilter(colorFilter);
        text.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        public int textColor = 0xFFFFFFFF;
        public Typeface font = Typeface.DEFAULT;
        public int fontSize = -1;
        public boolean bold;
        public boolean upperCase;

        /**
         * Always a plain filled rectangle in this stub, while the library's builder also offers
         * round and rounded-rectangle shapes and a border.
         */
        public TextDrawable build(String label, int color) {
            return new TextDrawable(this, label, color);
        }
    }
}
