/*
 * Shows a label row. create inflates item_menu_label, and bind copies a LabelMenuItem's title into
 * nameText of the view bound through ReorderItemBinding. bindItem keeps MenuVH's empty default.
 */
package com.zennoren.ui.main.tab.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ReorderItemBinding
import app.menu.LabelMenuItem
import com.zennoren.R

class LabelVH(view : View): MenuVH(view) {
	companion object {
		fun create(parent : ViewGroup, itemClickListener: OnMenuItemClickListener) : MenuVH {
			val view = LayoutInflater.from(parent.context).inflate(R.layout.item_menu_label, parent, false)
			return LabelVH(view)
		}
	}

	private val binding = ReorderItemBinding.bind(view)

	override fun bind(item: LabelMenuItem) {
		binding.nameText.text = item.title
	}

}
