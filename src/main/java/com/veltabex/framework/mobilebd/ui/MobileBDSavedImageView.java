package com.veltabex.framework.mobilebd.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

// Image view whose drawing is clipped to a path with rounded top corners.
public class MobileBDSavedImageView extends ImageView
{
    private Path clipPath;

    public MobileBDSavedImageView(Context context) {
        super(context);
        buildClipPath(context);
    }

    public MobileBDSavedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        buildClipPath(context);
    }

    public MobileBDSavedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildClipPath(context);
    }

    /**
     * All coordinates are dp scaled by density and truncated to int, so the path covers a fixed
     * 300x300 dp square whatever the view's size, and anything outside it is clipped. At density
     * 2.625, 20 dp becomes 52.5 and truncates to 52 px.
     */
    private void buildClipPath(Context context) {
        // Create path.
        clipPath            =   new Path();

        // A 20 dp box spanning x 280 to 300 dp gives the top-right corner a 10 dp radius.
        RectF topRightArc   =   new RectF(
            (int) (280 * context.getResources().getDisplayMetrics().density),                 // left x.
            0,                                              // top y.
            (int) (300 * context.getResources().getDisplayMetrics().density),                   // right x.
            (int) (20 * context.getResources().getDisplayMetrics().density)
        );                //  bottom y.

        RectF topLeftArc    =   new RectF(
            0,                                              // left x.
            0,                                              // top y.
            (int) (20 * context.getResources().getDisplayMetrics().density),                 // right x.
            (int) (20 * context.getResources().getDisplayMetrics().density)                   //  bottom y.
        );

        // 1. Top right arc.
        clipPath.addArc(topRightArc, 0, -90);

        // 1'. Top left arc as well.
        clipPath.lineTo((int) (10 * context.getResources().getDisplayMetrics().density), 0);
        // Starting at -90 degrees (top) and sweeping -90 ends the arc at the left edge, where the
        // left side begins.
        clipPath.addArc(topLeftArc, -90, -90);

        // 2. Down the left side, across the bottom and up the right side.
        clipPath.lineTo(0, (int) (300 * context.getResources().getDisplayMetrics().density));
        clipPath.lineTo((int) (300 * context.getResources().getDisplayMetrics().density), (int) (300 * context.getResources().getDisplayMetrics().density));
        clipPath.lineTo((int) (300 * context.getResources().getDisplayMetrics().density), (int) (10 * context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The clip has to be set before super.onDraw so the image itself is drawn inside the path.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
