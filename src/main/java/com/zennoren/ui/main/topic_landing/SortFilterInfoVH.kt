/*
 * Shows the default sort/filter info row: bind applies the holder's textSize and the item's info
 * to sortFilterView. Taps on the sort/filter control go to onSortFilterClick. reset hides the
 * control as INVISIBLE, so its space stays reserved.
 */
package com.zennoren.ui.main.topic_landing

import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import common.inflate
import databinding.ItemSortFilterBinding
import topicitems.SortFilterItem

class SortFilterInfoVH(
    view: View,
    private val itemClickListener: EvneBexVH.ItemClickListener
): EvneBexVH(view) {

    private val binding = ItemSortFilterBinding.bind(view)

    init {
        // Registered once and independent of the bound item, so rebinding needs no new listener.
        binding.sortFilterView.setOnSortFilterClicked {
            itemClickListener.onSortFilterClick()
        }
    }

    override fun bind(item: SortFilterItem) {
        with(binding.sortFilterView) {
            setTextSize(this@SortFilterInfoVH.textSize)
            setInfo(item.info)
        }
    }

    override fun reset() {
        binding.sortFilterView.setSortFilterVisibility(View.INVISIBLE)
    }

    companion object Factory {

        fun create(parent: ViewGroup, itemClickListener: EvneBexVH.ItemClickListener): EvneBexVH {
            val view = parent.inflate(R.layout.item_sort_filter)
            return SortFilterInfoVH(view, itemClickListener)
        }
    }
}
