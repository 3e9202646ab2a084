/*
 * Tracks a ViewPager's scroll position through its page change callbacks and answers whether the
 * pager rests exactly on its first or last page. Only onPageScrolled updates the state; the other
 * two callbacks are empty.
 */
package pager

import android.view.View
import androidx.viewpager.widget.ViewPager

open class ViewPagerEdgeDetector(val viewPager: ViewPager) : PagerEdgeDetector, ViewPager.OnPageChangeListener {

    private var position: Int
    private var positionOffset: Float = 0f

    init {
        viewPager.addOnPageChangeListener(this)
        // Starts from the current item, so the answers are right before any scroll happens.
        position = viewPager.currentItem
    }

    override val view: View
        get() = viewPager

    override fun isAtStart(): Boolean {
       // The offset must be zero: at page 0 with offset 0.4, the pager is between pages and this
       // returns false.
       return position == 0 && positionOffset == 0f
    }

    override fun isAtEnd(): Boolean {
        // With 4 pages, this is true only at position 3 with offset 0.
        return position == viewPager.adapter?.count!! - 1 && positionOffset == 0f
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
        this.position = position
        this.positionOffset = offset
    }

    override fun onPageSelected(position: Int) {

    }

}
