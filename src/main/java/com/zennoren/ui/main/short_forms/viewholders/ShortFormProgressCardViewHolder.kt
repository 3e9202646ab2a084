/*
 * Base for view holders of short-form progress cards, with a registry from layout id to the
 * factory for each holder kind, each given an optional ProgressCardListener. The list layout id is
 * the same one the menu registry uses, but here it maps to the progress list holder.
 */
package com.zennoren.ui.main.short_forms.viewholders

import app.pelvato.ShortFormProgressCardAdapter
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import app.ui.StoryViewHolder
import app.pelvato.items.ComponentProgressCardGridItem
import app.pelvato.items.ComponentProgressCardItem
import app.pelvato.items.ComponentProgressCardListItem

abstract class ShortFormProgressCardViewHolder(itemView: View) : StoryViewHolder(itemView) {

	companion object {

		// Layout id of each progress card type to the factory that creates its view holder
		val creators: Map<Int, (ViewGroup, ShortFormProgressCardAdapter.ProgressCardListener?) -> ShortFormProgressCardViewHolder> = mapOf(
			R.layout.item_short_form_progress_component
					to ShortFormProgressComponentViewHolder.Factory::create,
			R.layout.item_short_form_grid_progress_component
					to ShortFormProgressGridViewHolder.Companion::create,
			R.layout.item_short_form_component_list
					to ShortFormProgressListViewHolder.Companion::create
		)

	}

	/**
	 * Calling a bind method that a subclass does not override does nothing rather than failing.
	 */
	open fun bindProgressItem(item: ComponentProgressCardItem) = Unit

	open fun bindProgressGridItem(item: ComponentProgressCardGridItem) = Unit

	open fun bindProgressGroup(items: ComponentProgressCardListItem) = Unit
}
