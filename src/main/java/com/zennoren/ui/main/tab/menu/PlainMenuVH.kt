/*
 * Builds the default menu row from item_menu. Title binding and click forwarding come from
 * TextMenuVH, which trims the title and reports taps to the listener.
 */
package com.zennoren.ui.main.tab.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennoren.R

class PlainMenuVH(
	view: View,
	private val itemClickListener4: OnMenuItemClickListener
): TextMenuVH(view, itemClickListener4) {
	companion object {
		fun create(parent: ViewGroup, itemClickListener: OnMenuItemClickListener): MenuVH {
			val view = LayoutInflater.from(parent.context).inflate(R.layout.item_menu, parent, false)
			return PlainMenuVH(view, itemClickListener)
		}
	}
}
