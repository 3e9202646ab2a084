/*
 * Computes a width and height from a pair of measure specs that keep a given width-to-height
 * ratio, storing them for later reads through the getters, which throw until measure has run at
 * least once. When one side is exact, the other is derived from it and capped by its own limit;
 * when neither is, the tighter limit decides.
 */
package com.zennoren.app.ui.view;

import android.view.View.MeasureSpec;

public class ViewAspectRatioMeasurer {
    /**
     * Width divided by height.
     */
    private final float aspectRatio;

    private Integer measuredWidth = null;
    private Integer measuredHeight = null;

    public ViewAspectRatioMeasurer(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void measure(int widthMeasureSpec, int heightMeasureSpec) {
        measure(widthMeasureSpec, heightMeasureSpec, aspectRatio);
    }

    public void measure(int widthMeasureSpec, int heightMeasureSpec, float aspectRatio) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // UNSPECIFIED becomes no limit, so only the other side bounds the result.
        if (heightMode == MeasureSpec.UNSPECIFIED) heightSize = Integer.MAX_VALUE;
        if (widthMode == MeasureSpec.UNSPECIFIED) widthSize = Integer.MAX_VALUE;

        if (heightMode == MeasureSpec.EXACTLY && widthMode == MeasureSpec.EXACTLY) {
            measuredWidth = widthSize;
            measuredHeight = heightSize;
        } else if (heightMode == MeasureSpec.EXACTLY) {
            // For example, height exactly 400, width at most 300 and ratio 1.5 give width =
            // min(300, 600) = 300, then height = round(300 / 1.5) = 200.
            measuredWidth = Math.round(Math.min(widthSize, heightSize * aspectRatio));
            measuredHeight = Math.round(measuredWidth / aspectRatio);
        } else if (widthMode == MeasureSpec.EXACTLY) {
            // For example, width exactly 300, height at most 500 and ratio 1.5 give height =
            // min(500, 200) = 200, then width = round(200 * 1.5) = 300.
            measuredHeight = Math.round(Math.min(heightSize, widthSize / aspectRatio));
            measuredWidth = Math.round(measuredHeight * aspectRatio);
        } else {
            // The side whose limit binds first is used: width at most 300, height at most 300 and
            // ratio 1.5 give 300 not above 450, so width 300 and height 200.
            if (widthSize > heightSize * aspectRatio) {
                measuredHeight = heightSize;
                measuredWidth = Math.round(measuredHeight * aspectRatio);
            } else {
                measuredWidth = widthSize;
                measuredHeight = Math.round(measuredWidth / aspectRatio);
            }
        }
    }

    public int getMeasuredWidth() {
        // Values persist from the most recent measure call.
        if (measuredWidth == null) {
            throw new IllegalStateException("You need to run measure() before trying to get measured dimensions");
        }
        return measuredWidth;
    }

    public int getMeasuredHeight() {
        if (measuredHeight == null) {
            throw new IllegalStateException("You need to run measure() before trying to get measured dimensions");
        }
        return measuredHeight;
    }
}
