/*
 * Group header for the luxury list, bound through bindCheckbox. The title goes through applyLocale
 * and htmlToPlainText rather than toAttributeLabel, and the arrow icon is selected while
 * collapsed. A tap on the row sends the bound title to onTextClicked, which FilterAdapter turns
 * into an expanded toggle.
 */
package com.zennoren.ui.main.sort_filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ExpandableItemBinding
import app.sortfilter.LuxuryFilterSubHeaderItem
import com.zennoren.R
import java.util.Locale
import strings.applyLocale
import app.util.htmlToPlainText

/**
 * Checkbox group header view holder.
 */
class LuxuryFilterSubHeaderVH(view: View, itemClickListener: FilterVH.OnFilterItemClickListener) :
    FilterVH(view) {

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
     * Initialized after the init block, which therefore only uses itemView.
     */
    private val binding = ExpandableItemBinding.bind(view)

    override fun bindCheckbox(item: LuxuryFilterSubHeaderItem, expanded: Boolean) {
        currentValue = item.title
        binding.name.text = item.title.applyLocale(Locale.getDefault()).let(::htmlToPlainText)
        binding.expandIcon.isSelected = expanded.not()
    }

    companion object {
        fun create(parent: ViewGroup, itemClickListener: FilterVH.OnFilterItemClickListener): FilterVH {
            val lf = LayoutInflater.from(parent.context)
            val view = lf.inflate(R.layout.luxury_item_filter_sub_header, parent, false)
            return LuxuryFilterSubHeaderVH(view, itemClickListener)
        }
    }

}
