/*
 * Image span that draws a drawable resource inline with text while keeping the text's own font
 * metrics, so the image does not stretch the line. getSize and draw both fetch the drawable
 * through a weakly held cache, which is reloaded whenever it has been collected.
 */
package com.zennoren.app.ui.main.citation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class CenteredImageSpan extends ImageSpan {
    private WeakReference<Drawable> mDrawableRef;


    public CenteredImageSpan(Context context, final int resourceId) {
        super(context, resourceId);
    }

    /**
     * Reports the drawable's right bound as the span width. When the layout asks for metrics, it
     * overwrites them with the paint's own, so the line height follows the text and not the image.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getCachedDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            fm.ascent = fmPaint.ascent;
            fm.descent = fmPaint.descent;

            fm.top = fmPaint.top;
            fm.bottom = fmPaint.bottom;
        }

        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable b = getCachedDrawable();
        canvas.save();

        int imgHeight = b.getIntrinsicHeight();
        int fontHeight = paint.getFontMetricsInt().descent - paint.getFontMetricsInt().ascent;
        // Moves the image up from the line bottom by its bounds, then down by half of how much the
        // image is taller than the font. For example, bottom 100, bounds bottom 40, image 40 and
        // font 30 give 100 - 40 + 5 = 65.
        int transY = bottom - b.getBounds().bottom + (imgHeight - fontHeight) / 2;

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    /**
     * Returns the drawable while the weak reference still holds it; otherwise it fetches it again
     * from ImageSpan and caches the new one.
     */
    private Drawable getCachedDrawable() {
        Drawable d = null;

        if (mDrawableRef != null) {
            d = mDrawableRef.get();
        }

        if (d == null) {
            d = getDrawable();
            mDrawableRef = new WeakReference<>(d);
        }

        return d;
    }
}
