/*
 * Sort and filter row for the lifestyle list, inflating lifestyle_item_sort_filter and binding
 * through bindLifestyleSortFilter.
 */
package app.navigation3

import com.zennoren.R
import com.zennoren.content.model.SortFilterInfo
import com.zennoren.ui.main.topic_landing.EvneBexVH
import app.util.isTablet

class LifeStyleSortFilterInfoItem(val sortFilterInfo: SortFilterInfo) :
  EvneBexItem() {

  override val layoutId: Int = R.layout.lifestyle_item_sort_filter

  override fun bind(viewHolder: EvneBexVH) {
    viewHolder.bindLifestyleSortFilter(this)
    // On a tablet context, the holder's onRecycle runs straight after binding. On other devices,
    // binding ends with bindLifestyleSortFilter.
    if (viewHolder.itemView.context.isTablet()) viewHolder.onRecycle()
  }

  /**
   * Any two sort-filter rows match by type; equals then compares their sortFilterInfo.
   */
  override fun isSameItem(item: EvneBexItem): Boolean {
    return item is LifeStyleSortFilterInfoItem
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LifeStyleSortFilterInfoItem) return false

    if (sortFilterInfo != other.sortFilterInfo) return false

    return true
  }

  override fun hashCode(): Int {
    return sortFilterInfo.hashCode()
  }

  override fun toString(): String {
    return "LifeStyleSortFilterInfoItem(sortFilterInfo=$sortFilterInfo)"
  }
}
