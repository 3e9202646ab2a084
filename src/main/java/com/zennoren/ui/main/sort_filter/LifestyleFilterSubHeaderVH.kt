package com.zennoren.ui.main.sort_filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ExpandableItemBinding
import com.zennoren.R

/**
 * Checkbox group header view holder.
 */
class LifestyleFilterSubHeaderVH(
    view: View,
    itemClickListener: FilterVH.OnFilterItemClickListener
) : FilterVH(view) {

    /**
     * Holds the title sent on click; while it is null, clicks are ignored.
     */
    private var currentValue: String? = null
    private val listener: OnFilterItemClickListener = itemClickListener

    init {
        itemView.setOnClickListener { _ ->
            currentValue?.let {
                listener.onTextClicked(it)
            }
        }
    }

    /**
     * Declared after init; the click lambda reads only currentValue, so it does not depend on this
     * binding.
     */
    private val binding = ExpandableItemBinding.bind(view)

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: FilterVH.OnFilterItemClickListener
        ): FilterVH {
            val lf = LayoutInflater.from(parent.context)
            val view = lf.inflate(R.layout.lifestyle_item_filter_sub_header, parent, false)
            return LifestyleFilterSubHeaderVH(view, itemClickListener)
        }
    }

}
