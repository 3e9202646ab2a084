/*
 * Sort and filter row for the luxury list, inflating luxury_item_sort_filter and binding through
 * bindLuxurySortFilter.
 */
package app.navigation3

import com.zennoren.R
import com.zennoren.content.model.SortFilterInfo
import com.zennoren.ui.main.topic_landing.EvneBexVH
import app.util.isTablet

class LuxurySortFilterInfoItem(val sortFilterInfo: SortFilterInfo) :
  EvneBexItem() {

  override val layoutId: Int = R.layout.luxury_item_sort_filter

  override fun bind(viewHolder: EvneBexVH) {
    viewHolder.bindLuxurySortFilter(this)
    // Here isTablet is read as a property. When it holds, the holder's onRecycle runs right after
    // binding.
    if (viewHolder.itemView.context.isTablet) viewHolder.onRecycle()
  }

  /**
   * Any two luxury sort-filter rows match by type; equals then compares their sortFilterInfo.
   */
  override fun isSameItem(item: EvneBexItem): Boolean {
    return item is LuxurySortFilterInfoItem
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LuxurySortFilterInfoItem) return false

    if (sortFilterInfo != other.sortFilterInfo) return false

    return true
  }

  override fun hashCode(): Int {
    return sortFilterInfo.hashCode()
  }

  override fun toString(): String {
    return "LuxurySortFilterInfoItem(sortFilterInfo=$sortFilterInfo)"
  }
}
