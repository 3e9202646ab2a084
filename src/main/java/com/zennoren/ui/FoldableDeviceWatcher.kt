package com.zennoren.ui

import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import kotlinx.coroutines.flow.collectLatest

suspend fun watchFoldableDevices(activity: MainActivity) {
    val flow = WindowInfoTracker.getOrCreate(activity).windowLayoutInfo(activity)
    // Suspends for as long as layout info keeps arriving. A newer layout cancels any update still
    // in progress.
    flow.collectLatest { layoutInfo ->
        // Only the first display feature is checked; anything other than a folding feature counts as no fold.
        val info = layoutInfo.displayFeatures.firstOrNull() as? FoldingFeature
        // Passes true when there is no folding feature, or when its orientation is anything other
        // than Orientation.c.
        activity.mainViewModel.updateFoldState(info?.orientation != FoldingFeature.Orientation.c)
    }
}
