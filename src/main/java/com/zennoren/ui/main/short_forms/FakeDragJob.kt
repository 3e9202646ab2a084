/*
 * Suspending entry point that hands the fragment to ShortFormFragment.fakeDragSwipe.
 */
package com.zennoren.ui.main.short_forms

internal suspend fun fakeDragJob(fragment: ShortFormFragment) {
    ShortFormFragment.fakeDragSwipe(fragment)
}
