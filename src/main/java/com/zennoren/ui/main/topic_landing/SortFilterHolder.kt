/*
 * Binds the lifestyle sort and filter row the same way as LuxurySortFilterHolder. Each bind
 * applies textSize and then sortFilterInfo to the container view, taps call onSortFilterClicked,
 * and recycling hides the control.
 */
package com.zennoren.ui.main.topic_landing

import android.view.View
import android.view.ViewGroup
import app.binding.SortFilterBinding
import app.navigation3.LifeStyleSortFilterInfoItem
import app.util.inflateView
import com.zennoren.R
import com.zennoren.ui.main.topic_landing.EvneBexVH.OnEvneBexItemClickListener

class SortFilterHolder(view: View, private val clickListener: OnEvneBexItemClickListener) :
    EvneBexVH(view) {

    private val binding = SortFilterBinding.bind(view)

    init {
        // The callback is set once per holder, not on each bind.
        binding.container.setOnSortFilterClicked { notifySortFilterClicked() }
    }

    private fun notifySortFilterClicked() {
        clickListener.onSortFilterClicked()
    }

    override fun onRecycle() {
        // INVISIBLE rather than GONE keeps the control's space, so the row does not change height
        // while it is hidden.
        binding.container.setSortFilterVisibility(View.INVISIBLE)
    }

    override fun bindLifestyleSortFilter(item: LifeStyleSortFilterInfoItem) {
        binding.container.setTextSize(textSize)
        binding.container.bindSortFilterInfo(item.sortFilterInfo)
    }

    companion object Factory {
        fun createHolder(
            parent: ViewGroup,
            itemClickListener: OnEvneBexItemClickListener
        ): EvneBexVH {
            return SortFilterHolder(
                parent.inflateView(R.layout.lifestyle_item_sort_filter),
                itemClickListener
            )
        }
    }
}
