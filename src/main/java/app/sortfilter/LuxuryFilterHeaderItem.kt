/*
 * Header row for the luxury filter layout; bind leaves the view untouched, and all instances count
 * as the same item.
 */
package app.sortfilter

import com.zennoren.R
import com.zennoren.ui.main.sort_filter.FilterVH

class LuxuryFilterHeaderItem : FilterItem() {

  override fun bind(viewHolder: FilterVH, checked: Boolean) {
  }

  override val layoutRes: Int = R.layout.luxury_item_filter_header
  override fun isSameItem(item: FilterItem) = item is LuxuryFilterHeaderItem
}
