/*
 * Fixed header row in the filter list; bind draws nothing, and any header instance matches any
 * other.
 */
package app.sortfilter

import com.zennoren.R
import com.zennoren.ui.main.sort_filter.FilterVH

class FilterHeaderItem : FilterItem() {

  override fun bind(viewHolder: FilterVH, checked: Boolean) = Unit
  override val layoutRes: Int = R.layout.item_filter_header
  override fun isSameItem(item: FilterItem) = item is FilterHeaderItem
}
