/*
 * Base for view holders of the short-form menu list, with a shared registry from layout id to the
 * factory that builds each holder kind. Every bind method defaults to doing nothing, so a subclass
 * overrides only the one for its own item kind.
 */
package com.zennoren.ui.main.short_forms.viewholders

import app.pelvato.ShortFormMenuAdapter
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import app.ui.StoryViewHolder
import app.pelvato.items.ComponentGridItem
import app.pelvato.items.ComponentItem
import app.pelvato.items.ComponentListItem

abstract class ShortFormMenuViewHolder(itemView: View) : StoryViewHolder(itemView) {

	companion object {

		// Layout id of each menu item type to the factory that creates its view holder
		val creators: Map<Int, (ViewGroup, ShortFormMenuAdapter.MenuItemListener?) -> ShortFormMenuViewHolder> = mapOf(
			R.layout.item_short_form_component to ShortFormMenuItemViewHolder.Companion::create,
			R.layout.item_short_form_grid_component to ShortFormMenuGridViewHolder.Companion::create,
			R.layout.item_short_form_component_list to ShortFormMenuListViewHolder.Companion::create
		)

	}

	open fun bindGridItem(item: ComponentGridItem) = Unit

	open fun bindComponentItem(item: ComponentItem) = Unit

	open fun bindGridGroup(items: ComponentListItem) = Unit

}
