/*
 * Shared binding for text menu rows built by subclasses.
 */
package com.zennoren.ui.main.tab.menu

import android.view.View
import android.widget.TextView
import app.menu.BaseMenuItem
import com.zennoren.R

open class TextMenuVH(view : View, private val itemClickListener : OnMenuItemClickListener) : MenuVH(view) {

	override fun bindItem(item: BaseMenuItem) {
		// The !! throws if the layout has no tv_menu_title view.
		itemView.findViewById<TextView>(R.id.tv_menu_title)!!.text = item.title.trim()
		// Each bind replaces the listener, so a tap reports the most recently bound item.
		itemView.setOnClickListener {
			itemClickListener.onMenuItemClick(item)
		}
	}
}
