package app.widget

import androidx.viewpager.widget.ViewPager

/**
 * Helpers for the pagers of the tabs.
 */
object ViewPagerHelper {
    /**
     * Has the pager measure and lay out its pages again once it is attached, so pages added while
     * it had no size get one.
     */
    fun forceMeasurement(viewPager: ViewPager) {
        viewPager.post { viewPager.requestLayout() }
    }
}
