/*
 * Expandable group header. bindSubHeader shows the title through toAttributeLabel and applyLocale
 * and sets the arrow from the expanded flag. A tap anywhere on the row passes the bound title to
 * onTextClicked, which in FilterAdapter toggles the list between preview and full length.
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
class FilterSubHeaderVH(view: View, itemClickListener: FilterVH.OnFilterItemClickListener) :
    FilterVH(view) {

    private var currentValue: String? = null
    private val listener: OnFilterItemClickListener = itemClickListener

    init {
        // Must not use binding, which is initialized only after this block.
        itemView.setOnClickListener { _ ->
            currentValue?.let {
                listener.onTextClicked(it)
            }
        }
    }

    private val binding = ExpandableItemBinding.bind(view)

    override fun bindSubHeader(item: FilterSubHeaderItem, expanded: Boolean) {
        currentValue = item.title
        binding.name.text = toAttributeLabel(item.title).applyLocale(Locale.getDefault())
        // The arrow icon is selected while the list is collapsed.
        binding.expandIcon.isSelected = expanded.not()
    }

    companion object {
        fun create(parent: ViewGroup, itemClickListener: FilterVH.OnFilterItemClickListener): FilterVH {
            val lf = LayoutInflater.from(parent.context)
            val view = lf.inflate(R.layout.item_filter_sub_header, parent, false)
            return FilterSubHeaderVH(view, itemClickListener)
        }
    }

}
