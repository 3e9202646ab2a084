/*
 * Wraps an inflated item_divider layout in a view holder that overrides no bind method, so binding
 * leaves the view as inflated.
 */
package com.zennoren.ui.main.tab.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennoren.R

class DividerVH(view : View) : MenuVH(view) {
	companion object {
		fun create(parent: ViewGroup, itemClickListener: OnMenuItemClickListener): MenuVH {
			val view = LayoutInflater.from(parent.context).inflate(R.layout.item_divider, parent, false)
			return DividerVH(view)
		}
	}
}
