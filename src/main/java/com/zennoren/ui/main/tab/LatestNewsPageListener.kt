/*
 * A pager page-change callback that hides the left arrow layout on the first page and the right
 * arrow layout on the last page. The last index comes from the story count of the item captured at
 * construction, so each bind needs a fresh instance.
 */
package com.zennoren.ui.main.tab

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.binding.LatestNewsBinding2
import app.feed.items.LifeStyleLatestNews

class LatestNewsPageListener(
    private val binding: LatestNewsBinding2,
    private val item: LifeStyleLatestNews
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        // hide or show the clickable arrows
        if (position == 0) {
            binding.leftLayout.visibility = View.GONE
        } else {
            binding.leftLayout.visibility = View.VISIBLE
        }
        if (position == item.stories.orEmpty().size - 1) {
            binding.rightLayout.visibility = View.GONE
        } else {
            binding.rightLayout.visibility = View.VISIBLE
        }
    }
}
