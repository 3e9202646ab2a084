/*
 * Shows the sort and filter bar in search results and reports taps on it to the
 * HitItemClickListener. bindItem applies the holder's textSize before binding the item's
 * sortFilterInfo, and Factory.create inflates item_sort_filter for a new holder.
 */
package com.zennoren.ui.main.tab.my_feed.following

import android.view.View
import android.view.ViewGroup

import com.zennoren.R

import databinding.ItemSortFilterBinding

import extensions.inflate

import search.HitItem
import search.HitItemClickListener

class SearchResultSortFilterInfoViewHolder(
    view: View,
    val itemClickListener: HitItemClickListener
) : HitViewHolder(view) {
    private val binding = ItemSortFilterBinding.bind(view)

    init {
        binding.sortFilterView.setOnSortFilterClicked { itemClickListener.onSortFilterClick() }
    }

    override fun bindItem(item: HitItem) {
        binding.sortFilterView.setTextSize(textSize)
        binding.sortFilterView.bind(item.sortFilterInfo)
    }

    override fun hideSortFilter() {
        // INVISIBLE hides the bar but keeps its space in the layout.
        binding.sortFilterView.setSortFilterVisibility(View.INVISIBLE)
    }

    companion object Factory {
        fun create(parent: ViewGroup, itemClickListener: HitItemClickListener): HitViewHolder {
            val view = parent.inflate(R.layout.item_sort_filter)
            return SearchResultSortFilterInfoViewHolder(view, itemClickListener)
        }
    }
}
