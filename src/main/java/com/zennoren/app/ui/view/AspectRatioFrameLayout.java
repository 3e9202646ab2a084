/*
 * Reads a horizontal and a vertical ratio from the layout attributes and turns them into one
 * width-to-height float, which goes into a ViewAspectRatioMeasurer created once during
 * construction. On each measure pass, the measurer computes a size from the incoming specs. The
 * frame then measures itself and its children with both dimensions forced to EXACTLY that size.
 */
package com.zennoren.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zennoren.app.R;

/**
 * A {@link FrameLayout} that sizes itself to the aspect ratio given in its attributes.
 */
public class AspectRatioFrameLayout extends FrameLayout {

    private ViewAspectRatioMeasurer viewAspectRatioMeasurer;

    public AspectRatioFrameLayout(Context context) {
        super(context);
        initialize(context, null);
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        // Stays 0 when either attribute is absent (read as -1) or the height is not positive; for
        // example, 16 and 9 give about 1.78.
        float aspectRatio = 0;
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AspectRatioLayout, 0, 0);
        try {
            int width = a.getInteger(R.styleable.AspectRatioLayout_aspectRatioHorizontal, -1);
            int height = a.getInteger(R.styleable.AspectRatioLayout_aspectRatioVertical, -1);
            if (width != -1 && height != -1 && height > 0) {
                aspectRatio = (float) width / (float) height;
            }
        } finally {
            // Recycled in finally, so the TypedArray is returned even if reading an attribute
            // throws.
            a.recycle();
        }
        viewAspectRatioMeasurer = new ViewAspectRatioMeasurer(aspectRatio);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.viewAspectRatioMeasurer.measure(widthMeasureSpec, heightMeasureSpec);
        // Both specs are rebuilt as EXACTLY, so the parent's constraints reach the children only
        // through the measurer's result.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(viewAspectRatioMeasurer.getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(viewAspectRatioMeasurer.getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

}
