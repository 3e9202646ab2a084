package com.zennoren.ui.main.tab.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zennoren.R

class EmptyVH protected constructor(): MenuVH(itemView = null!!) {
	companion object {
		// The empty layout is held by a divider view holder
		fun create(parent: ViewGroup, itemClickListener: OnMenuItemClickListener): MenuVH {
			// The view is not attached here; the RecyclerView attaches it.
			val view = LayoutInflater.from(parent.context).inflate(R.layout.item_empty, parent, false)
			return DividerVH(view)
		}
	}
}
