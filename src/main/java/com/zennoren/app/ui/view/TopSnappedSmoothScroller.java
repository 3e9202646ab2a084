/*
 * Smooth scroller that, in vertical lists, stops with the target view's top edge aligned to the
 * parent's top.
 */
package com.zennoren.app.ui.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

class TopSnappedSmoothScroller extends LinearSmoothScroller {

    TopSnappedSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        // Horizontal snapping keeps the inherited default.
        return SNAP_TO_START;
    }
}
