package com.zennoren.ui.main.tab.my_feed.following

import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import app.binding.SortFilterBarBinding2
import hitlist.HitItemClickListener
import app.util.inflateView

/**
 * Sort/filter bar row. A tap on it calls the listener's onRetry.
 */
class SortFilterViewHolder(
    view: View,
    private val itemClickListener: HitItemClickListener
) : HitViewHolder(view) {

    private val binding = SortFilterBarBinding2.bind(view)

    init {
        binding.sortFilter.setOnSortFilterClicked {
            itemClickListener.onRetry()
        }
    }

    companion object {

        fun create(parent: ViewGroup, itemClickListener: HitItemClickListener): HitViewHolder {
            val view = inflateView(parent, R.layout.item_sort_filter)
            return SortFilterViewHolder(view, itemClickListener)
        }
    }

    override fun bindSortFilter(item: SearchResultSortFilterInfoItem) {
        // The text size is set before bind, so the bar's text uses the current size.
        binding.sortFilter.setTextSize(textSize)
        binding.sortFilter.bind(item.sortFilterInfo)
    }

    override fun clear() {
        // INVISIBLE keeps the bar's space in the layout while hiding it, so nearby rows do not
        // shift.
        binding.sortFilter.setSortFilterVisibility(View.INVISIBLE)
    }
}
