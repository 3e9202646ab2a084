/*
 * Shows filter rows that collapse to a preview and expand again. Each row's layout resource is its
 * view type, which onCreateViewHolder maps to a holder factory in FilterVH.CREATORS, handing every
 * holder the shared holderListener. The expanded flag drives getItemCount and is passed to each
 * bind. A sub-header click flips it, and both clear methods reset it to true.
 */
package com.zennoren.ui.main.sort_filter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.sortfilter.FilterCheckboxItem
import app.sortfilter.FilterItem
import app.sortfilter.LuxuryFilterCheckboxItem
import com.zennoren.content.model.Filter

/**
 * Adapter for displaying filters.
 */
class FilterAdapter(
    private val previewCount: Int,
    private val itemClickListener: FilterActionListener,
    var expanded: Boolean = true
) : ListAdapter<FilterItem, FilterVH>(DIFF_CALLBACK) {

    /**
     * When collapsed, at most previewCount rows show: previewCount 3 with 10 items gives 3, and
     * with 2 items gives 2.
     */
    override fun getItemCount(): Int {
        return if (expanded) {
            currentList.size
        } else {
            Math.min(previewCount, currentList.size)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).layoutRes
    }

    override fun onBindViewHolder(holder: FilterVH, position: Int) {
        getItem(position)?.bind(holder, expanded)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FilterVH {
        // The view type is the layout of the item, which selects the holder factory.
        val creator = FilterVH.CREATORS[viewType]
        if (creator != null) {
            val createdVh = creator(parent, holderListener)
            if (createdVh != null) {
                return createdVh
            }
        }
        // Reached when no factory exists for this view type or the factory returns null.
        throw IllegalArgumentException("Invalid view type: $viewType")
    }

    /**
     * Clear the current checked items.
     */
    fun clearCategoryChecks() {
        expanded = true
        // Items are changed in place, which does not notify the adapter, so notifyDataSetChanged
        // afterwards rebinds every row.
        currentList.forEach { item ->
            if (item is FilterCheckboxItem) {
                if (item.checked) {
                    item.checked = false
                }
            }
        }
        notifyDataSetChanged()
    }

    fun clearSubcategoryChecks() {
        expanded = true
        currentList.forEach { item ->
            if (item is LuxuryFilterCheckboxItem) {
                if (item.checked) {
                    item.checked = false
                }
            }
        }
        notifyDataSetChanged()
    }

    private val holderListener = object : FilterVH.OnFilterItemClickListener {
        override fun onFilterToggled(filter: Filter, isChecked: Boolean) {
            // do nothing
        }

        // The title is ignored; any sub-header click toggles the whole list between preview and
        // full length.
        override fun onTextClicked(title: String) {
            expanded = !expanded
            notifyDataSetChanged()
        }

        override fun onResetClicked() {
            itemClickListener.onClearClicked()
        }
    }

    /**
     * Receives the clear action from the filter header.
     */
    interface FilterActionListener {
        fun onClearClicked()
    }

    companion object {

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FilterItem>() {
            override fun areItemsTheSame(oldItem: FilterItem, newItem: FilterItem): Boolean {
                // Identity comes from isSameItem, content from equals.
                return oldItem.isSameItem(newItem)
            }

            override fun areContentsTheSame(oldItem: FilterItem, newItem: FilterItem): Boolean {
                return oldItem == newItem
            }
        }
    }

}
