/*
 * Hosts a nested list of menu components inside one row. The holder builds its own
 * ShortFormMenuAdapter around the outer listener, so taps in the inner list reach that same
 * listener, and each bindGridGroup call hands the row's items to that adapter.
 */
package com.zennoren.ui.main.short_forms.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import app.pelvato.ShortFormMenuAdapter
import app.binding.CategoryListBinding
import app.pelvato.items.ComponentListItem

class ShortFormMenuListViewHolder(
    itemView: View,
    listener: ShortFormMenuAdapter.MenuItemListener?
) : ShortFormMenuViewHolder(itemView) {

    private val binding: CategoryListBinding = CategoryListBinding.bind(itemView)
    private val adapter: ShortFormMenuAdapter = ShortFormMenuAdapter(listener)

    init {
        // Attached once per holder, so rebinding a recycled row reuses this adapter and only swaps
        // its list.
        binding.categoriesList.adapter = adapter
    }

    override fun bindGridGroup(item: ComponentListItem) {
        adapter.submitList(item.componentItems)
    }

    companion object {
        fun create(parent: ViewGroup, listener: ShortFormMenuAdapter.MenuItemListener?): ShortFormMenuViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_short_form_component_list, parent, false)
            return ShortFormMenuListViewHolder(view, listener)
        }
    }
}
