/*
 * A sort and filter row for a topic list that binds through the view holder's sort-filter binder.
 */
package app.navigation3

import com.zennoren.R
import com.zennoren.content.model.SortFilterInfo
import com.zennoren.ui.main.topic_landing.EvneBexVH

data class DefaultSortFilterItem(val sortFilterInfo: SortFilterInfo) : EvneBexItem() {

  override val layoutId: Int = R.layout.item_sort_filter

  override fun bind(viewHolder: EvneBexVH) {
    viewHolder.bindSortFilter(this)
  }

  /**
   * Any two sort-filter rows match whatever their SortFilterInfo, because only the type is
   * checked.
   */
  override fun isSameItem(item: EvneBexItem): Boolean = item is DefaultSortFilterItem
}
