/*
 * A ViewPager whose height follows its first child instead of the space it is offered, so it can
 * sit in a layout that wraps its content. onMeasure lets ViewPager measure as usual, measures
 * child 0 again with the pager's own specs, and then replaces the measured height with the one
 * measureHeight picks from that child and the parent's height mode.
 */
package com.fentario.journal.Utils.SwipableCell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class WrapContentHeightViewPager extends ViewPager {

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View firstChild = getChildAt(0);
        if (firstChild != null) {
            // The child is measured here so that getMeasuredHeight in measureHeight reads a height
            // taken with the current specs.
            firstChild.measure(widthMeasureSpec, heightMeasureSpec);
        }
        setMeasuredDimension(getMeasuredWidth(), measureHeight(heightMeasureSpec, firstChild));
    }

    private int measureHeight(int heightMeasureSpec, View firstChild) {
        int result = 0;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // EXACTLY keeps the parent's size. AT_MOST caps the child, so a 600 px child under a 400
        // px limit gives 400. UNSPECIFIED takes the child's height as is. With no child, both
        // non-exact modes give 0.
        if (heightMode != MeasureSpec.EXACTLY) {
            int desiredHeight = (firstChild != null)? firstChild.getMeasuredHeight() : 0;

            if (heightMode == MeasureSpec.AT_MOST) {
                result = Math.min(desiredHeight, heightSize);
            } else {
                result = desiredHeight;
            }
        } else
            result = heightSize;
        return result;
    }

}
