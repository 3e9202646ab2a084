/*
 * Binds the luxury sort and filter row. bindLuxurySortFilter applies the shared text size and then
 * the item's sortFilterInfo, taps go to onSortFilterClicked, and onRecycle hides the control. The
 * Factory inflates the row through the inflateView helper.
 */
package com.zennoren.ui.main.topic_landing

import android.view.View
import android.view.ViewGroup
import app.binding.LuxurySortFilterBinding
import app.navigation3.LuxurySortFilterInfoItem
import app.util.inflateView
import com.zennoren.R
import com.zennoren.ui.main.topic_landing.EvneBexVH.OnEvneBexItemClickListener

class LuxurySortFilterHolder(
    view: View,
    private val clickListener: OnEvneBexItemClickListener
) : EvneBexVH(view) {

    private val binding = LuxurySortFilterBinding.bind(view)

    init {
        // The callback is registered once in init, so rebinding never stacks extra callbacks on
        // the view.
        binding.sortFilterView.setOnSortFilterClicked { notifySortFilterClicked() }
    }

    private fun notifySortFilterClicked() {
        clickListener.onSortFilterClicked()
    }

    override fun onRecycle() {
        // INVISIBLE keeps the control's space, so the row's height stays the same while it is
        // hidden.
        binding.sortFilterView.setSortFilterVisibility(View.INVISIBLE)
    }

    override fun bindLuxurySortFilter(item: LuxurySortFilterInfoItem) {
        binding.sortFilterView.setTextSize(textSize)
        binding.sortFilterView.bindSortFilterInfo(item.sortFilterInfo)
    }

    companion object Factory {
        fun createHolder(
            parent: ViewGroup,
            itemClickListener: OnEvneBexItemClickListener
        ): EvneBexVH = LuxurySortFilterHolder(
            view = parent.inflateView(R.layout.luxury_item_sort_filter),
            itemClickListener
        )
    }
}
