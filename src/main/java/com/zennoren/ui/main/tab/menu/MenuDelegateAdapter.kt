/*
 * Shows mixed MenuItem kinds in one list, picking each row's layout and view holder by the item's
 * layout resource id. Creation goes through the MenuVH.CREATORS table. Binding is handed to the
 * item through accept(holder). Every holder gets the same itemListener, which forwards clicks to
 * the category listener.
 */
package com.zennoren.ui.main.tab.menu

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.menu.BaseMenuItem
import app.menu.MenuItem

class MenuDelegateAdapter(
    private val clickListener: CategoryMenuAdapter.OnCategoryItemClickListener
) : ListAdapter<MenuItem, MenuVH>(diffCallback) {

    companion object {
        val diffCallback: DiffUtil.ItemCallback<MenuItem> = object : DiffUtil.ItemCallback<MenuItem>() {
            // isSameType decides whether two entries are the same row, and full equality decides
            // whether that row needs rebinding.
            override fun areItemsTheSame(oldItem: MenuItem, newItem: MenuItem): Boolean =
                oldItem.isSameType(newItem)

            override fun areContentsTheSame(oldItem: MenuItem, newItem: MenuItem) =
                oldItem == newItem
        }
    }

    /**
     * Only BaseMenuItem data reaches the category listener; clicks carrying any other data
     * are dropped.
     */
    private val itemListener: MenuVH.OnMenuItemClickListener = object : MenuVH.OnMenuItemClickListener {
        override fun onMenuItemClick(data: Any) {
            when (data) {
                is BaseMenuItem -> clickListener.onItemClick(data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuVH {
        // The view type is the item's layoutResId, used as the key into MenuVH.CREATORS. A type
        // with no creator, or a creator that returns null, ends in IllegalArgumentException.
        val creator: ((ViewGroup, MenuVH.OnMenuItemClickListener) -> MenuVH)? =
            MenuVH.CREATORS[viewType]
        if (creator != null) {
            val view: MenuVH? = creator(parent, itemListener)
            if (view != null) {
                return view
            }
        }
        throw IllegalArgumentException("Invalid view type: $viewType")
    }

    override fun getItemViewType(position: Int): Int =
        getItem(position).layoutResId

    override fun onBindViewHolder(holder: MenuVH, position: Int) {
        getItem(position)?.accept(holder)
    }
}
