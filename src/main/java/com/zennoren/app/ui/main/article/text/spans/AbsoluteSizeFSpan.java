/*
 * Text span that sets the paint's text size to size times scale, rounded down, both when measuring
 * and when drawing; scale can be changed after the span is created.
 */
package com.zennoren.app.ui.main.article.text.spans;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Like {@link android.text.style.AbsoluteSizeSpan}, with a float size and a scale
 */
public class AbsoluteSizeFSpan extends MetricAffectingSpan {
    private final float size;
    private float scale;

    public AbsoluteSizeFSpan(float size, float scale) {
        this.size = size;
        this.scale = scale;
    }

    public float getSize() {
        return size;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Example: size 15.5 at scale 1.3 gives 20.15, which is floored to 20 pixels. Both
        // overrides compute the same value, so measured and drawn text agree.
        ds.setTextSize((float) Math.floor(size * scale));
    }

    @Override
    public void updateMeasureState(TextPaint ds) {
        ds.setTextSize((float) Math.floor(size * scale));
    }
}
