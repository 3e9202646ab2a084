/*
 * Same group-header behaviour as FilterSubHeaderVH over the lifestyle layout. bindSubHeader shows
 * the title through toAttributeLabel and applyLocale and selects the arrow icon while collapsed. A
 * row tap sends the bound title to onTextClicked, which in FilterAdapter flips the expanded state.
 */
package com.zennoren.ui.main.sort_filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ExpandableItemBinding
import app.sortfilter.FilterSubHeaderItem
import app.util.toAttributeLabel
import com.zennoren.R
import java.util.Locale
import strings.applyLocale

/**
 * Checkbox group header view holder.
 */
class LifestyleFilterSubHeaderVH(
    view: View,
    itemClickListener: FilterVH.OnFilterItemClickListener
) : FilterVH(view) {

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
     * Declared after init, so the click handler above must not touch it.
     */
    private val binding = ExpandableItemBinding.bind(view)

    override fun bindSubHeader(item: FilterSubHeaderItem, expanded: Boolean) {
        currentValue = item.title
        binding.name.text = toAttributeLabel(item.title).applyLocale(Locale.getDefault())
        binding.expandIcon.isSelected = expanded.not()
    }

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
