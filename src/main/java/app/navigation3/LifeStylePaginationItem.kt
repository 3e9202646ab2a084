/*
 * Pagination row for the lifestyle list, inflating lifestyle_item_pagination and binding through
 * bindLifestylePagination.
 */
package app.navigation3

import com.zennoren.R
import com.zennoren.content.model.PagingInfo
import com.zennoren.ui.main.topic_landing.EvneBexVH

class LifeStylePaginationItem(val pagingInfo: PagingInfo) : EvneBexItem() {

  override val layoutId: Int = R.layout.lifestyle_item_pagination

  override fun bind(viewHolder: EvneBexVH) {
    viewHolder.bindLifestylePagination(this)
  }

  override fun isSameItem(item: EvneBexItem): Boolean {
    // Identity is the current page number, so two items for page 3 match even if other paging
    // fields differ. Equals then compares the full pagingInfo, which catches those differences.
    return item is LifeStylePaginationItem && this.pagingInfo.currentPage == item.pagingInfo.currentPage
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LifeStylePaginationItem) return false

    if (pagingInfo != other.pagingInfo) return false

    return true
  }

  override fun hashCode(): Int {
    return pagingInfo.hashCode()
  }

  override fun toString(): String {
    return "LifeStylePaginationItem(pagingInfo=$pagingInfo)"
  }
}
