/*
 * Shows the sort and filter bar for a DefaultSortFilterItem and reports taps on it through the
 * shared listener's onSortFilterClicked.
 */
package com.zennoren.ui.main.topic_landing

import android.view.View
import android.view.ViewGroup
import app.binding.SortFilterBarBinding2
import app.navigation3.DefaultSortFilterItem
import app.util.inflateView
import com.zennoren.R
import com.zennoren.ui.main.topic_landing.EvneBexVH.OnEvneBexItemClickListener

internal class SortFilterVH(
    view: View,
    private val itemClickListener: OnEvneBexItemClickListener,
) : EvneBexVH(view) {

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: OnEvneBexItemClickListener
        ): EvneBexVH {
            val view = parent.inflateView(R.layout.item_sort_filter)
            return SortFilterVH(view, itemClickListener)
        }

        private fun onSortFilterClicked(vh: SortFilterVH) {
            vh.itemClickListener.onSortFilterClicked()
        }
    }

    private val binding = SortFilterBarBinding2.bind(view)

    init {
        // The handler is attached once at creation and reaches the listener through this holder,
        // so a rebind needs no new handler.
        binding.sortFilter.setOnSortFilterClicked {
            onSortFilterClicked(this)
        }
    }

    override fun bindSortFilter(item: DefaultSortFilterItem) {
        binding.sortFilter.setTextSize(textSize)
        binding.sortFilter.bindSortFilterInfo(item.sortFilterInfo)
    }

    /**
     * A recycled bar becomes invisible but keeps its layout space. bindSortFilter does not set
     * visibility itself.
     */
    override fun onRecycle() {
        binding.sortFilter.setSortFilterVisibility(View.INVISIBLE)
    }
}
