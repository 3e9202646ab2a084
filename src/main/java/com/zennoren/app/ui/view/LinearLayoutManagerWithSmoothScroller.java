/*
 * A top-to-bottom vertical LinearLayoutManager whose smooth scrolls use a scroller that snaps the
 * target item to the start.
 */
package com.zennoren.app.ui.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list layout whose smoothScrollToPosition brings the item to the top.
 */
public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

    public LinearLayoutManagerWithSmoothScroller(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                // SNAP_TO_START lines the item's top up with the list's top, rather than scrolling
                // only until the item is visible.
                return SNAP_TO_START;
            }
        };
        // The target is the adapter position passed in, and the scroll is run by this layout
        // manager.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
