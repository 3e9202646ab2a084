/*
 * Displays text wrapped in a size span scaled by a factor, and pushes that factor into any size
 * and line-height spans already in the text. The field textScale starts at -1 as a marker: until
 * setText(CharSequence, float) has run, each framework setText call is routed through it with
 * scale 1, and afterwards framework calls go straight to TextView without wrapping. When scaling
 * is off, the factor is forced to 1 and spans already inside the source keep their own settings.
 */
package com.zennoren.app.ui.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.zennoren.app.ui.main.article.text.spans.AbsoluteSizeFSpan;
import com.zennoren.app.ui.main.article.text.spans.FontSizeLineHeightSpan;

public class SimpleScalableTextView extends AppCompatTextView {

    /**
     * SPAN_USER and SPAN_PRIORITY occupy the high flag bits while SPAN_EXCLUSIVE_EXCLUSIVE uses
     * low bits, so the XOR below combines them as OR would.
     */
    private static final int SPAN_PRIORITY = Spanned.SPAN_USER | Spanned.SPAN_PRIORITY;
    private float textScale = -1.0f;
    private boolean isScalable = true;

    public SimpleScalableTextView(Context context) {
        super(context);
    }

    public SimpleScalableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleScalableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setText(CharSequence source, float textScale) {
        this.textScale = !isScalable() ? 1.0f : textScale;
        if (source == null) {
            source = "";
        }

        // The base size passed to the span is the current text size from getTextSize(), in pixels.
        SpannableStringBuilder spannable = new SpannableStringBuilder(source);
        // The span covers the whole text, which has zero length when null input was replaced by
        // the empty string.
        spannable.setSpan(
                new AbsoluteSizeFSpan(getTextSize(), this.textScale),
                0,
                source.length(),
                SPAN_PRIORITY ^ Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Also rescales spans that came inside the source, not just the one added above.
        appleTextScale(spannable);
        setText(spannable, BufferType.SPANNABLE);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The scaled overload sets textScale before its own call back into this method, so that
        // inner call takes the else branch and the recursion stops after one level.
        if (textScale == -1.0f) {
            setText(text, 1.0f);
        } else {
            super.setText(text, type);
        }
    }

    private void appleTextScale(Spanned spanned) {
        if (isScalable()) {
            AbsoluteSizeFSpan[] absoluteSizeSpans = spanned.getSpans(0, spanned.length(),
                    AbsoluteSizeFSpan.class);
            if (absoluteSizeSpans != null) {
                for (AbsoluteSizeFSpan span : absoluteSizeSpans) {
                    span.setScale(textScale);
                }
            }

            FontSizeLineHeightSpan[] lineHeightSpans = spanned.getSpans(0, spanned.length(),
                    FontSizeLineHeightSpan.class);
            if (lineHeightSpans != null) {
                for (FontSizeLineHeightSpan lineHeightSpan : lineHeightSpans) {
                    lineHeightSpan.setMultiplier(textScale);
                }
            }
        }
    }

    private boolean isScalable() {
        return isScalable;
    }

    public void setScalable(boolean scalable) {
        isScalable = scalable;
    }
}
