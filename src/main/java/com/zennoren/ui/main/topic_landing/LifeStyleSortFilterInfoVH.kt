/*
 * Shows the lifestyle sort/filter info row: bind pushes the holder's textSize and the item's info
 * into sortFilterView. A tap on its sort/filter control goes to the listener's onSortFilterClick.
 * reset hides that control with INVISIBLE, so it still takes layout space.
 */
package com.zennoren.ui.main.topic_landing

import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import common.inflate
import databinding.LifestyleItemSortFilterBinding
import topicitems.LifeStyleSortFilterItem

class LifeStyleSortFilterInfoVH(
    view: View,
    private val itemClickListener: EvneBexVH.ItemClickListener
): EvneBexVH(view) {

    private val binding = LifestyleItemSortFilterBinding.bind(view)

    init {
        // Set once per holder and independent of the bound item, so it stays valid across rebinds.
        binding.sortFilterView.setOnSortFilterClicked {
            itemClickListener.onSortFilterClick()
        }
    }

    override fun bind(item: LifeStyleSortFilterItem) {
        with(binding.sortFilterView) {
            setTextSize(this@LifeStyleSortFilterInfoVH.textSize)
            setInfo(item.info)
        }
    }

    override fun reset() {
        binding.sortFilterView.setSortFilterVisibility(View.INVISIBLE)
    }

    companion object Factory {

        fun create(parent: ViewGroup, itemClickListener: EvneBexVH.ItemClickListener): EvneBexVH {
            val view = parent.inflate(R.layout.lifestyle_item_sort_filter)
            return LifeStyleSortFilterInfoVH(view, itemClickListener)
        }
    }
}
