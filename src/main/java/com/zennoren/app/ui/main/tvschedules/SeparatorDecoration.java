/*
 * Draws a horizontal divider under each RecyclerView item and reserves matching space for it. The
 * constructor converts heightDp to pixels once and stores the result as the paint stroke width.
 * getItemOffsets and onDraw both read that width, so the reserved gap and the drawn line stay the
 * same size.
 */
package com.zennoren.app.ui.main.tvschedules;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SeparatorDecoration extends RecyclerView.ItemDecoration {

	private final Paint mPaint;

    public SeparatorDecoration(Context context, int color, float heightDp) {
        mPaint = new Paint();
        mPaint.setColor(color);
        // For example, heightDp 1 on a density-2 screen gives a 2px stroke.
        mPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, context.getResources().getDisplayMetrics()));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets are whole pixels, so the float stroke is truncated: a 2.6px stroke reserves 2px.
        if (((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition() < state.getItemCount()) {
            // reserve space for the line below the item
            outRect.set(0, 0, 0, (int) mPaint.getStrokeWidth());
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int top;
        int bottom;
        float dividerTop;
        float dividerLeft;
        float dividerBottom;
        float dividerRight;

        final int childCount = parent.getChildCount();
        // Half the stroke is added at both ends so the line sits centred in the gap. With a 2px
        // stroke it runs at child bottom + 1 and covers bottom to bottom + 2.
        top = (int) (mPaint.getStrokeWidth() / 2);
        bottom = (int) (mPaint.getStrokeWidth() / 2);
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            if (((RecyclerView.LayoutParams) child.getLayoutParams()).getViewAdapterPosition() < state.getItemCount()) {
                // paint a line below the item
                dividerLeft = child.getLeft();
                dividerTop = child.getBottom() + top;
                dividerRight = child.getRight();
                dividerBottom = child.getBottom() + bottom;

                c.drawLine(dividerLeft, dividerTop, dividerRight, dividerBottom, mPaint);
            }
        }
    }
}
