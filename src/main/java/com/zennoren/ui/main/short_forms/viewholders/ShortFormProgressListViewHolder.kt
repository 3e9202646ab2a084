/*
 * Shows a row holding a nested list of progress cards. Its own ShortFormProgressCardAdapter, built
 * with the outer listener, is attached once in init, and bindProgressGroup replaces that adapter's
 * items with the row's componentItems. It inflates the same list layout as the menu list row.
 */
package com.zennoren.ui.main.short_forms.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import app.pelvato.ShortFormProgressCardAdapter
import app.binding.CategoryListBinding
import app.pelvato.items.ComponentProgressCardListItem

class ShortFormProgressListViewHolder(
    itemView: View,
    listener: ShortFormProgressCardAdapter.ProgressCardListener?
) : ShortFormProgressCardViewHolder(itemView) {

    private val binding: CategoryListBinding = CategoryListBinding.bind(itemView)
    private val adapter: ShortFormProgressCardAdapter = ShortFormProgressCardAdapter(listener)

    init {
        binding.categoriesList.adapter = adapter
    }

    override fun bindProgressGroup(item: ComponentProgressCardListItem) {
        // The adapter outlives each bind, so only its list changes when the row is recycled.
        adapter.submitList(item.componentItems)
    }

    companion object {
        fun create(parent: ViewGroup, listener: ShortFormProgressCardAdapter.ProgressCardListener?): ShortFormProgressCardViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_short_form_component_list, parent, false)
            return ShortFormProgressListViewHolder(view, listener)
        }
    }
}
