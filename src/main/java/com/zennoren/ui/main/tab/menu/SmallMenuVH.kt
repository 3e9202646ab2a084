/*
 * Builds a menu row from the item_menu_small layout. Title binding and click forwarding come from
 * TextMenuVH, which trims the title and reports taps to the listener.
 */
package com.zennoren.ui.main.tab.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennoren.R

class SmallMenuVH(
	view: View,
	private val itemClickListener3: OnMenuItemClickListener
): TextMenuVH(view, itemClickListener3) {
	companion object {
		fun create(parent: ViewGroup, itemClickListener: OnMenuItemClickListener): MenuVH {
			val view = LayoutInflater.from(parent.context).inflate(R.layout.item_menu_small, parent, false)
			return SmallMenuVH(view, itemClickListener)
		}
	}
}
