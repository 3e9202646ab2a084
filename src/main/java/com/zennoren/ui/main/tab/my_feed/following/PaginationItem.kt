/*
 * Wraps paging info as one list row that binds through bindPagination. Any two pagination items
 * count as the same row, so new paging info rebinds the existing row in place.
 */
package com.zennoren.ui.main.tab.my_feed.following

import com.zennoren.R
import com.zennoren.content.model.PagingInfo

class PaginationItem(
    val pagingInfo: PagingInfo
) : SubscriptionItem() {

    override val layoutRes = R.layout.item_pagination

    override fun bindViewHolder(viewHolder: HitViewHolder) {
        viewHolder.bindPagination(this)
    }

    override fun isItemTheSame(item: SubscriptionItem) = item is PaginationItem
}
