/*
 * Row types in the filter list; each one supplies its layout, its identity check and its binding.
 */
package app.sortfilter

import com.zennoren.ui.main.sort_filter.FilterVH

sealed class FilterItem {
  abstract val layoutRes: Int
  abstract fun isSameItem(item: FilterItem): Boolean
  abstract fun bind(viewHolder: FilterVH, checked: Boolean)
}
