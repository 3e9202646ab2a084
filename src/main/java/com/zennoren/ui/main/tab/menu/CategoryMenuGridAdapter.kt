/*
 * Shows one collapsible category per row, made from a flat list of menu entries. bind skips any
 * leading label entries and takes the first remaining entry as the clickable heading. Every entry
 * after the heading goes into a nested two-column grid driven by MenuDelegateAdapter. The toggle
 * arrow shows or hides that grid. The outer adapter, each view holder and each nested adapter all
 * share the one OnCategoryItemClickListener, so heading clicks and entry clicks reach the same
 * receiver.
 */
package com.zennoren.ui.main.tab.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.SecondaryMenuBinding
import app.menu.LabelMenuItem
import app.menu.MenuItem
import app.menu.NormalMenuItem
import com.zennoren.R

class CategoryMenuGridAdapter(
    private val clickListener: CategoryMenuAdapter.OnCategoryItemClickListener,
) : ListAdapter<CategoryMenuGridAdapter.CategoryMenuItem, CategoryMenuGridAdapter.CategoryViewHolder>(diffCallback) {

    /**
     * Equality covers only menuList, compared element by element, so two rows with equal entries
     * in the same order count as equal.
     */
    data class CategoryMenuItem(val menuList: List<MenuItem>)

    companion object {
        /**
         * Both callbacks compare the whole entry list, so a row counts as the same item only when
         * nothing in it changed. Any edit makes DiffUtil remove the old row and insert a new one
         * rather than rebind it.
         */
        val diffCallback: DiffUtil.ItemCallback<CategoryMenuItem> = object : DiffUtil.ItemCallback<CategoryMenuItem>() {
            override fun areItemsTheSame(
                oldItem: CategoryMenuItem,
                newItem: CategoryMenuItem
            ): Boolean = oldItem.menuList == newItem.menuList

            override fun areContentsTheSame(
                oldItem: CategoryMenuItem,
                newItem: CategoryMenuItem
            ): Boolean = oldItem.menuList == newItem.menuList
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder.create(parent, clickListener)

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int): Unit =
        holder.bind(getItem(position))

    class CategoryViewHolder(
        itemView: View,
        private val clickListener: CategoryMenuAdapter.OnCategoryItemClickListener,
    ) : RecyclerView.ViewHolder(itemView) {

        private val binding: SecondaryMenuBinding = SecondaryMenuBinding.bind(itemView)
        // One nested adapter exists per view holder and is reused across binds; each submitList
        // call replaces the grid's entries.
        private val menuAdapter: MenuDelegateAdapter = MenuDelegateAdapter(clickListener)

        // The grid's visibility is the only expanded/collapsed state, and the arrow icon is kept
        // in step with it here.
        private fun setCollapsed(collapsed: Boolean) {
            if (collapsed) {
                binding.rvSecondaryMenu.visibility = View.GONE  // Collapse
                binding.ivToggleArrow.setImageResource(R.drawable.ic_arrow_down)
            } else {
                binding.rvSecondaryMenu.visibility = View.VISIBLE  // Expand
                binding.ivToggleArrow.setImageResource(R.drawable.ic_arrow_up)
            }
        }

        init {
            // The layout manager and adapter are set once at creation, so rebinding a recycled
            // holder only swaps the list.
            binding.rvSecondaryMenu.layoutManager = GridLayoutManager(itemView.context, 2)
            binding.rvSecondaryMenu.adapter = menuAdapter
        }

        fun bind(item: CategoryMenuItem) {

            // Lists that contain a label skip their first two entries
            val startIndex = if (item.menuList.filterIsInstance<LabelMenuItem>()
                    .firstOrNull() == null
            ) {
                0
            } else {
                2
            }
            // For example, [label, x, heading A, B, C] starts at index 2 and gives [A, B, C]. A
            // list with no label keeps every entry.
            val menuList = item.menuList.subList(startIndex, item.menuList.size)
            // A first entry that is not a NormalMenuItem yields null, so no title, heading click
            // or initial state is set for this row. That entry is still dropped from the grid by
            // drop(1).
            val categoryItem = menuList.firstOrNull() as? NormalMenuItem
            val adapterList = menuList.drop(1)

            categoryItem?.run {
                binding.tvSectionTitle.text = this.title
                binding.tvSectionTitle.setOnClickListener {
                    clickListener.onItemClick(this)
                }
                // A missing attributesClass, or one without "app-expand", starts the row
                // collapsed.
                if (attributesClass?.contains("app-expand") == true) {
                    setCollapsed(false)
                } else {
                    setCollapsed(true)
                }
            }
            menuAdapter.submitList(adapterList)
            // With no entries below the heading, the arrow is hidden, since there is nothing to
            // expand.
            if (!adapterList.isNullOrEmpty()) {
                binding.ivToggleArrow.visibility = View.VISIBLE
            } else {
                binding.ivToggleArrow.visibility = View.GONE
            }
            // The toggle reads the grid's current visibility, so it flips whatever state the row
            // is in, including the state set above during bind.
            binding.ivToggleArrow.setOnClickListener {
                if (binding.rvSecondaryMenu.visibility == View.VISIBLE) {
                    setCollapsed(true)
                } else {
                    setCollapsed(false)
                }
            }
        }

        companion object {
            fun create(
                parent: ViewGroup,
                clickListener: CategoryMenuAdapter.OnCategoryItemClickListener,
            ): CategoryViewHolder {
                return CategoryViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_secondary_menu_grid,
                        parent,
                        false
                    ),
                    clickListener
                )
            }
        }
    }
}
