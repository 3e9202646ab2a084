/*
 * Lifestyle variant of the filter header: tapping tvClear calls onResetClicked, which
 * FilterAdapter forwards to FilterActionListener.onClearClicked. Nothing is bound per item, so the
 * row is fixed once created.
 */
package com.zennoren.ui.main.sort_filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FilterBarBinding2
import com.zennoren.R

class LifestyleFilterHeaderVH(
    view: View,
    itemClickListener: FilterVH.OnFilterItemClickListener
) : FilterVH(view) {

    private val listener: OnFilterItemClickListener = itemClickListener
    private val binding = FilterBarBinding2.bind(view)

    init {
        binding.tvClear.setOnClickListener {
            listener.onResetClicked()
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: FilterVH.OnFilterItemClickListener
        ): FilterVH {
            val lf = LayoutInflater.from(parent.context)
            // Same shape as the other create factories, inflating lifestyle_item_filter_header
            // without attaching it.
            val view = lf.inflate(R.layout.lifestyle_item_filter_header, parent, false)
            return LifestyleFilterHeaderVH(view, itemClickListener)
        }
    }
}
