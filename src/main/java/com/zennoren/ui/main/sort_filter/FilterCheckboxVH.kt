/*
 * Binds one FilterCheckboxItem to a checkbox row and writes user toggles back into that item.
 * bindHeader fills the label, the checked and enabled state, the bottom padding and a category
 * icon. The change listener set in init then updates item.checked and reports through
 * onFilterToggled. create has the same parameters as the factories FilterAdapter looks up.
 */
package com.zennoren.ui.main.sort_filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.CheckBoxBinding
import app.sortfilter.FilterCheckboxItem
import app.util.getDimensionPx
import app.util.htmlToPlainText
import com.zennoren.R
import java.util.Locale
import strings.applyLocale

/**
 * Checkbox view holder.
 */
class FilterCheckboxVH(view: View, itemClickListener: FilterVH.OnFilterItemClickListener) :
    FilterVH(view) {

    private var item: FilterCheckboxItem? = null
    private val listener: OnFilterItemClickListener = itemClickListener

    private val smallSpacing = view.context.getDimensionPx(R.dimen.space_small)
    private val normalSpacing = view.context.getDimensionPx(R.dimen.space_normal)
    private val binding = CheckBoxBinding.bind(view)

    init {
        // The null check skips changes that happen before any item is bound.
        binding.box.setOnCheckedChangeListener { _, isChecked ->
            item?.let { item ->
                item.checked = isChecked
                listener.onFilterToggled(item.filter, isChecked)
            }
        }
    }

    override fun bindHeader(item: FilterCheckboxItem) {
        // Assigned before isChecked below, so a change listener fired by that assignment writes
        // into this item, not the one bound before.
        this.item = item
        val spacing = if (item.lastItem) normalSpacing else smallSpacing
        binding.box.text = item.filter.name.applyLocale(Locale.getDefault()).let(::htmlToPlainText)
        // A disabled filter always shows unchecked, and isEnabled below keeps the user from
        // toggling it.
        binding.box.isChecked = item.checked && item.filter.isDisable.not()
        binding.box.setPadding(binding.box.paddingLeft, binding.box.paddingTop, binding.box.paddingRight, spacing)
        binding.box.isEnabled = item.filter.isDisable.not()
        setCategoryIcon(item.filter.category)
    }

    private fun setCategoryIcon(category: Int) {
        // Only some categories show an icon next to the label.
        var icon = when (category) {
            3 -> {
                R.drawable.ic_video_gray
            }
            2 -> {
                R.drawable.ic_subscriptions_author_grey
            }
            4 -> {
                R.drawable.ic_listen
            }
            else -> {
                null
            }
        }
        // Clears any icon left by a recycled row before choosing a new one.
        binding.box.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        if (icon != null) {
            // Converts 8 dp to pixels, rounded to nearest: density 2.75 gives 22.5, truncated to
            // 22.
            val padding = (itemView.resources.displayMetrics.density * 8 + 0.5f).toInt()
            binding.box.compoundDrawablePadding = padding
            binding.box.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
        }
    }

    companion object {
        fun create(parent: ViewGroup, itemClickListener: FilterVH.OnFilterItemClickListener): FilterVH {
            val lf = LayoutInflater.from(parent.context)
            val view = lf.inflate(R.layout.item_checkbox, parent, false)
            return FilterCheckboxVH(view, itemClickListener)
        }
    }

}
