/*
 * A snapping linear layout manager whose only change is reporting no support for predictive item
 * animations.
 */
package com.zennoren.ui.main.tab.home

import android.content.Context

import com.zennoren.util.SnappingLinearLayoutManager

class HomeStoriesLayoutManager(context: (Context)) : SnappingLinearLayoutManager(context) {
    override fun supportsPredictiveItemAnimations() = false
}
