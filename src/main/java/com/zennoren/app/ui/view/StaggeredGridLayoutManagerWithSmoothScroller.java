/*
 * Staggered grid layout manager whose smooth scrolls use TopSnappedSmoothScroller, so a
 * programmatic smooth scroll ends with the target item's start aligned to the list's start instead
 * of the default nearest-edge alignment.
 */
package com.zennoren.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredGridLayoutManagerWithSmoothScroller extends StaggeredGridLayoutManager {

    public StaggeredGridLayoutManagerWithSmoothScroller(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public StaggeredGridLayoutManagerWithSmoothScroller(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        // The context comes from the RecyclerView, so the scroller's speed is computed from that
        // view's display metrics.
        RecyclerView.SmoothScroller smoothScroller = new TopSnappedSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

}
