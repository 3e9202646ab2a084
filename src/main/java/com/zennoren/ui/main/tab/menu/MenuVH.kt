/*
 * Base view holder for menu rows. CREATORS turns a layout id into a factory that inflates that
 * layout and builds the matching subclass. bindItem and bind do nothing unless a subclass
 * overrides them.
 */
package com.zennoren.ui.main.tab.menu

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.menu.LabelMenuItem
import app.menu.BaseMenuItem
import com.zennoren.R

abstract class MenuVH(itemView : View): RecyclerView.ViewHolder(itemView) {
	/**
	 * The map is mutable, so entries can be added or replaced at runtime. Looking up a layout id
	 * it lacks gives null.
	 */
	companion object {
		// Maps a layout id to the factory that builds the view holder for it
		val CREATORS = mutableMapOf<Int,(parent : ViewGroup, listener : OnMenuItemClickListener) -> MenuVH>(
			R.layout.item_menu_label to LabelVH.Companion::create,
			R.layout.item_divider to DividerVH.Companion::create,
			R.layout.item_empty to EmptyVH.Companion::create,
			R.layout.item_menu_red to RedMenuVH.Companion::create,
			R.layout.item_menu to PlainMenuVH.Companion::create,
			R.layout.item_menu_small to SmallMenuVH.Companion::create,
		)
	}

	/**
	 * TextMenuVH passes the bound BaseMenuItem here as the Any argument.
	 */
	interface OnMenuItemClickListener {
		fun onMenuItemClick(menuItem2: Any)
	}

	open fun bindItem(item: BaseMenuItem) {

	}

	open fun bind(item: LabelMenuItem) {

	}
}
