/*
 * A pagination row for a topic list that binds through the view holder's pagination binder.
 */
package app.navigation3

import com.zennoren.R
import com.zennoren.content.model.PagingInfo
import com.zennoren.ui.main.topic_landing.EvneBexVH

data class DefaultPaginationItem(val pagingInfo: PagingInfo) : EvneBexItem() {

  override val layoutId: Int = R.layout.item_pagination

  override fun bind(viewHolder: EvneBexVH) {
    viewHolder.bindPagination(this)
  }

  /**
   * Rows match on currentPage alone. Two rows both on page 2 count as the same item even if other
   * PagingInfo fields differ.
   */
  override fun isSameItem(item: EvneBexItem): Boolean =
    item is DefaultPaginationItem && pagingInfo.currentPage == item.pagingInfo.currentPage
}
