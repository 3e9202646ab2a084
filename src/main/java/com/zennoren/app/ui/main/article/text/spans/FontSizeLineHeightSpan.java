/*
 * Line-height span that adjusts each line it covers so that the ascent-to-descent height comes to
 * about size times multiplier, then adds padding above the span's first line and below its last.
 * chooseHeight restores the metrics saved at the span's first line, grows or shrinks them evenly
 * on both sides, and then adds the edge padding. The saved metrics are state shared across calls,
 * so restoring only takes effect once the first line has been measured.
 */
package com.zennoren.app.ui.main.article.text.spans;

import android.graphics.Paint;
import android.text.Spanned;
import android.text.style.LineHeightSpan;

public class FontSizeLineHeightSpan implements LineHeightSpan {
    private final int size;
    private final int padding;
    private float multiplier;
    /**
     * Metrics captured at the span's first line; later lines are reset to these before they are
     * adjusted.
     */
    private Paint.FontMetricsInt fontMetricsInt;

    /**
     * Create a span that will automatically apply line height to match given size
     */
    public FontSizeLineHeightSpan(int size, int padding) {
        this(size, padding, 1f);
    }

    /**
     * Create a span that will automatically apply line height to match given size
     */
    public FontSizeLineHeightSpan(int size, int padding, float multiplier) {
        this.size = size;
        this.padding = padding;
        this.multiplier = multiplier;
    }

    public int getSize() {
        return size;
    }

    public void setMultiplier(float multiplier) {
        this.multiplier = multiplier;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end,
                             int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
        Spanned spanned = (Spanned) text;
        final int spanStart = spanned.getSpanStart(this);
        // Because of the +1, the bottom padding applies only to a line that ends one character
        // past the span, e.g. span end 10 matches line end 11.
        final int spanEnd = spanned.getSpanEnd(this) + 1;

        // On the first line of the span, remember the original metrics
        if (start == spanStart) {
            copyFMI(fm);
        }

        applyToFMI(fm);

        int currentHeight = Math.abs(fm.ascent) + fm.descent;
        float requiredHeight = size * multiplier;

        // Half the difference goes on each side, rounded down: required 24 and current 19 give
        // floor(2.5)=2, so the line grows by 4. If current exceeds required, the value is negative
        // and the line shrinks.
        int additional = (int) Math.floor((requiredHeight - currentHeight) / 2f);

        fm.top -= additional;
        fm.ascent -= additional;
        fm.descent += additional;
        fm.bottom += additional;

        // Spacing from top of span
        if (start == spanStart) {
            // The float padding is truncated when it is subtracted from the int fields: padding 5
            // at multiplier 1.5 gives 7.5, so an ascent of -20 becomes -27.
            float paddingAdd = padding * multiplier;
            fm.ascent -= paddingAdd;
            fm.top -= paddingAdd;
        }

        // Spacing from bottom of span
        if (end == spanEnd) {
            float paddingAdd = padding * multiplier;
            // Likewise, a descent of 6 plus 7.5 becomes 13 after truncation.
            fm.descent += paddingAdd;
            fm.bottom += paddingAdd;
        }
    }

    private void copyFMI(Paint.FontMetricsInt fm) {
        if (fontMetricsInt == null) {
            fontMetricsInt = new Paint.FontMetricsInt();
        }
        fontMetricsInt.leading = fm.leading;
        fontMetricsInt.ascent = fm.ascent;
        fontMetricsInt.bottom = fm.bottom;
        fontMetricsInt.descent = fm.descent;
        fontMetricsInt.top = fm.top;
    }

    private void applyToFMI(Paint.FontMetricsInt fm) {
        // Until a first line has been saved this does nothing, and the incoming metrics are used
        // as they are.
        if (fontMetricsInt != null) {
            fm.leading = fontMetricsInt.leading;
            fm.ascent = fontMetricsInt.ascent;
            fm.bottom = fontMetricsInt.bottom;
            fm.descent = fontMetricsInt.descent;
            fm.top = fontMetricsInt.top;
        }
    }
}
