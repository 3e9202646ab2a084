/*
 * Adds gaps between GridLayoutManager items by giving each item a left inset unless it is in
 * column 0, and a top inset unless it is in the first row. Right and bottom stay 0, so gaps appear
 * only between items and not along the outer edges.
 */
package com.zennoren.app.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A {@link RecyclerView.ItemDecoration} used to add insets around grid items.
 */
public class GridInsetDecoration extends RecyclerView.ItemDecoration {
    private int insetHorizontal;
    private int insetVertical;

    public GridInsetDecoration(Context context, int insetHorizontalId, int insetVerticalId) {
        // Width uses getDimensionPixelSize (rounded, at least 1 for a non-zero size), while height
        // uses getDimensionPixelOffset (truncated), so the two can differ by a pixel for the same
        // dimension.
        this.insetHorizontal = context.getResources().getDimensionPixelSize(insetHorizontalId);
        this.insetVertical = context.getResources().getDimensionPixelOffset(insetVerticalId);
    }

    @Override
    public void getItemOffsets(Rect outRect,
                               View view,
                               RecyclerView parent,
                               RecyclerView.State state) {
        // The cast requires the RecyclerView to use a GridLayoutManager.
        final GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        final int position = layoutParams.getViewLayoutPosition();

        // Items without a layout position get no inset at all.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        int column = layoutParams.getSpanIndex();

        // Add left inset
        outRect.left = (column == 0) ? 0 : insetHorizontal;

        // Add top inset if it's not the first row (there the span index equals the position).
        outRect.top = (column == position) ? 0 : insetVertical;

        // Zero on these sides keeps every gap single: each one comes only from the left or top
        // inset of the neighbouring item.
        outRect.right = 0;
        outRect.bottom = 0;
    }
}
