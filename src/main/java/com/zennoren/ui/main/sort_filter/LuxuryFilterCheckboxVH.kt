/*
 * Binds one LuxuryFilterCheckboxItem to a checkbox row and writes user toggles back into it
 * through the listener set in init, which also reports onFilterToggled. Unlike FilterCheckboxVH,
 * there is no disabled state or category icon. FilterAdapter.clearSubcategoryChecks unchecks these
 * items.
 */
package com.zennoren.ui.main.sort_filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.CheckBoxBinding2
import app.sortfilter.LuxuryFilterCheckboxItem
import app.util.getDimensionPx
import app.util.htmlToPlainText
import com.zennoren.R
import java.util.Locale
import strings.applyLocale

/**
 * Checkbox view holder.
 */
class LuxuryFilterCheckboxVH(view: View, itemClickListener: FilterVH.OnFilterItemClickListener) :
    FilterVH(view) {

    /**
     * Because this is lateinit, any checked change that reaches the listener before
     * bindSectionHeader throws UninitializedPropertyAccessException.
     */
    private lateinit var item: LuxuryFilterCheckboxItem
    private val listener: OnFilterItemClickListener = itemClickListener

    private val smallSpacing = view.context.getDimensionPx(R.dimen.space_small)
    private val normalSpacing = view.context.getDimensionPx(R.dimen.space_normal)
    private val binding = CheckBoxBinding2.bind(view)

    init {
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            item.checked = isChecked
            listener.onFilterToggled(item.filter, isChecked)
        }
    }

    override fun bindSectionHeader(item: LuxuryFilterCheckboxItem) {
        // Set before isChecked below, so a listener call caused by that assignment updates this
        // item.
        this.item = item
        // The last item in a group gets the larger bottom padding.
        val spacing = if (item.lastItem) normalSpacing else smallSpacing
        binding.checkBox.text = item.filter.name.applyLocale(Locale.getDefault()).let(::htmlToPlainText)
        // Copied as stored, without a disabled check.
        binding.checkBox.isChecked = item.checked
        binding.checkBox.setPadding(
            binding.checkBox.paddingLeft,
            binding.checkBox.paddingTop,
            binding.checkBox.paddingRight,
            spacing
        )
    }

    companion object {
        fun create(parent: ViewGroup, itemClickListener: FilterVH.OnFilterItemClickListener): FilterVH {
            val lf = LayoutInflater.from(parent.context)
            val view = lf.inflate(R.layout.luxury_item_checkbox, parent, false)
            return LuxuryFilterCheckboxVH(view, itemClickListener)
        }
    }

}
