/*
 * Suspending entry point that hands the fragment to ShortFormFragment.showFastSwipeOverlay.
 */
package com.zennoren.ui.main.short_forms

internal suspend fun overlayJob(fragment: ShortFormFragment) {
    ShortFormFragment.showFastSwipeOverlay(fragment)
}
