/*
 * Shows a list of category rows, each wrapping one menu list. Each row's view holder owns a nested
 * CategoryMenuGridAdapter and submits that row's list to it as a single item. The click listener
 * given here is passed on to every nested grid adapter, and DiffUtil compares rows through their
 * menu lists.
 */
package com.zennoren.ui.main.tab.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.TrendingTopicsBinding3
import app.menu.BaseMenuItem
import app.menu.MenuItem
import app.menu.PlaceholderMenuItem
import com.zennoren.R

class CategoryMenuAdapter(private val itemClickListener: OnCategoryItemClickListener): ListAdapter<CategoryMenuAdapter.CategoryMenuItem, CategoryMenuAdapter.CategoryViewHolder>(
	DIFF_CALLBACK
) {
	companion object {
		/**
		 * zip stops at the shorter list, so the size check after forEach is what catches extra
		 * trailing items. Because forEach is inline, each return false exits the whole callback at
		 * once.
		 */
		private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CategoryMenuItem>() {
			override fun areContentsTheSame(
				oldItem : CategoryMenuItem,
				newItem : CategoryMenuItem
			) : Boolean {
				// Every pair must match and the sizes must be equal
				return oldItem.menuList.zip(
					newItem.menuList
				)
					.forEach {
						val (oldItem, newItem) = it

						// A placeholder only has to match in type, so a changed placeholder value
						// alone never triggers a rebind. For example, old [A, P1] against new [A,
						// P2] of the same type gives true.
						if (oldItem is PlaceholderMenuItem) {
							if (!oldItem.isSameType(newItem)) {
								return false
							}
						} else if (oldItem != newItem) {
							return false
						}
					}
					.let {
						oldItem.menuList.size == newItem.menuList.size
					}
			}

			// Identity needs only isSameType at each index plus equal sizes. For example, [A, B]
			// against [A, B, C] fails on size even though both pairs pass.
			override fun areItemsTheSame(
				oldItem : CategoryMenuItem,
				newItem : CategoryMenuItem
			) : Boolean {
				return oldItem.menuList.zip(
					newItem.menuList
				)
					.forEach {
						val (oldItem, newItem) = it

						if (!oldItem.isSameType(newItem)) {
							return false
						}
					}
					.let {
						oldItem.menuList.size == newItem.menuList.size
					}
			}
		}
	}

	override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : CategoryViewHolder {
		return CategoryViewHolder.create(parent, itemClickListener)
	}

	override fun onBindViewHolder(holder : CategoryViewHolder, position : Int) {
		val item = getItem(position)
		holder.bind(item, position)
	}

	data class CategoryMenuItem(
		val menuList: List<MenuItem>,
	)

	class CategoryViewHolder(
		itemView: View,
		itemClickListener: OnCategoryItemClickListener
	): RecyclerView.ViewHolder(itemView) {
		companion object {
			fun create(parent : ViewGroup, itemClickListener : OnCategoryItemClickListener) : CategoryViewHolder {
				val view = LayoutInflater.from(parent.context).inflate(R.layout.item_category_menu, parent, false)
				return CategoryViewHolder(view, itemClickListener)
			}
		}

		private val binding = TrendingTopicsBinding3.bind(itemView)
		private val adapter = CategoryMenuGridAdapter(itemClickListener)

		/**
		 * binding and adapter are initialised in declaration order before this block runs, so this
		 * block must stay below them.
		 */
		init {
			binding.rvTrendingTopics.layoutManager = LinearLayoutManager(itemView.context)
			binding.rvTrendingTopics.adapter = adapter
		}

		fun bind(item: CategoryMenuItem, position: Int) {
			// The first row has no divider above it, and every later row shows one.
			if (position == 0) {
				binding.flDivider.visibility = View.GONE
			} else {
				binding.flDivider.visibility = View.VISIBLE
			}
			binding.clLabel.visibility = View.GONE
			adapter.submitList(listOf(
				CategoryMenuGridAdapter.CategoryMenuItem(
					menuList = item.menuList,
				),
			))
		}
	}

	interface OnCategoryItemClickListener {
		fun onItemClick(menuItem: BaseMenuItem)
	}
}
