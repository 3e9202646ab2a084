/*
 * Pagination row for the luxury list, inflating luxury_item_pagination and binding through
 * bindLuxuryPagination.
 */
package app.navigation3

import com.zennoren.R
import com.zennoren.content.model.PagingInfo
import com.zennoren.ui.main.topic_landing.EvneBexVH

class LuxuryPaginationItem(val pagingInfo: PagingInfo) : EvneBexItem() {

  override val layoutId: Int = R.layout.luxury_item_pagination

  override fun bind(viewHolder: EvneBexVH) {
    viewHolder.bindLuxuryPagination(this)
  }

  override fun isSameItem(item: EvneBexItem): Boolean {
    // Matches on currentPage only, while equals compares the entire pagingInfo. A page-2 item
    // whose other paging fields changed is therefore the same item but unequal.
    return item is LuxuryPaginationItem && this.pagingInfo.currentPage == item.pagingInfo.currentPage
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LuxuryPaginationItem) return false

    if (pagingInfo != other.pagingInfo) return false

    return true
  }

  override fun hashCode(): Int {
    return pagingInfo.hashCode()
  }

  override fun toString(): String {
    return "LuxuryPaginationItem(pagingInfo=$pagingInfo)"
  }
}
