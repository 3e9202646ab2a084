/*
 * Shows the luxury sort/filter info row: bind applies the holder's textSize and the item's info to
 * sortFilterView. A tap on the sort/filter control goes to onSortFilterClick. reset hides the
 * control with INVISIBLE, keeping its layout space.
 */
package com.zennoren.ui.main.topic_landing

import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import common.inflate
import databinding.LuxuryItemSortFilterBinding
import topicitems.LuxurySortFilterItem

class LuxurySortFilterInfoVH(
    view: View,
    private val itemClickListener: EvneBexVH.ItemClickListener
): EvneBexVH(view) {

    private val binding = LuxuryItemSortFilterBinding.bind(view)

    init {
        // Registered once and independent of the bound item, so it stays valid when the holder is
        // reused.
        binding.sortFilterView.setOnSortFilterClicked {
            itemClickListener.onSortFilterClick()
        }
    }

    override fun bind(item: LuxurySortFilterItem) {
        with(binding.sortFilterView) {
            setTextSize(this@LuxurySortFilterInfoVH.textSize)
            setInfo(item.info)
        }
    }

    override fun reset() {
        binding.sortFilterView.setSortFilterVisibility(View.INVISIBLE)
    }

    companion object Factory {

        fun create(parent: ViewGroup, itemClickListener: EvneBexVH.ItemClickListener): EvneBexVH {
            val view = parent.inflate(R.layout.luxury_item_sort_filter)
            return LuxurySortFilterInfoVH(view, itemClickListener)
        }
    }
}
