/*
 * Sizes an image view to the shape of its drawable. On each measure pass it takes the drawable's
 * intrinsic width-to-height ratio, lets a ViewAspectRatioMeasurer fit that ratio into the incoming
 * specs, and clamps the result to the view's minimum and maximum sizes. Without a drawable, it
 * measures like a normal AppCompatImageView.
 */
package com.zennoren.app.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The {@link DynamicImageView} resizes based on the drawable dimensions.
 */
public class DynamicImageView extends AppCompatImageView {

    /**
     * The 1.0 ratio is only a starting value; each measure call passes the drawable's own ratio.
     */
    private final ViewAspectRatioMeasurer viewAspectRatioMeasurer = new ViewAspectRatioMeasurer(1.0f);

    public DynamicImageView(Context context) {
        this(context, null);
    }

    public DynamicImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // For example, a 400×200 drawable gives a ratio of 2.0.
            float newAspectRatio = (float) drawable.getIntrinsicWidth()
                    / (float) drawable.getIntrinsicHeight();
            this.viewAspectRatioMeasurer.measure(widthSpec, heightSpec, newAspectRatio);
            int measuredWidth = this.viewAspectRatioMeasurer.getMeasuredWidth();
            int measuredHeight = this.viewAspectRatioMeasurer.getMeasuredHeight();

            // Clamps each side between the minimum and the maximum size, with the minimum winning
            // if the two conflict.
            measuredWidth = Math.max(getMinimumWidth(), Math.min(measuredWidth, getMaxWidth()));
            measuredHeight = Math.max(getMinimumHeight(), Math.min(measuredHeight, getMaxHeight()));
            setMeasuredDimension(measuredWidth, measuredHeight);
        } else {
            super.onMeasure(widthSpec, heightSpec);
        }
    }

}
