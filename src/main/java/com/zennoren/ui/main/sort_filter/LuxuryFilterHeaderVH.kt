/*
 * Luxury variant of the filter header using the same FilterBarBinding as FilterHeaderVH: tapping
 * clearText calls onResetClicked, which FilterAdapter forwards to
 * FilterActionListener.onClearClicked.
 */
package com.zennoren.ui.main.sort_filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FilterBarBinding
import com.zennoren.R

class LuxuryFilterHeaderVH(view: View, itemClickListener: FilterVH.OnFilterItemClickListener) :
    FilterVH(view) {

    private val listener: OnFilterItemClickListener = itemClickListener
    private val binding = FilterBarBinding.bind(view)

    init {
        binding.clearText.setOnClickListener {
            listener.onResetClicked()
        }
    }

    companion object {
        fun create(parent: ViewGroup, itemClickListener: FilterVH.OnFilterItemClickListener): FilterVH {
            val lf = LayoutInflater.from(parent.context)
            // Only the layout differs from FilterHeaderVH; the row is not attached to parent here.
            val view = lf.inflate(R.layout.luxury_item_filter_header, parent, false)
            return LuxuryFilterHeaderVH(view, itemClickListener)
        }
    }
}
