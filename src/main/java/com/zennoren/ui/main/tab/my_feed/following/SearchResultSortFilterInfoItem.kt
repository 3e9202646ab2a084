/*
 * List item carrying the sort and filter state; it binds through bindSortFilter and counts as the
 * same row as any other item of its type.
 */
package com.zennoren.ui.main.tab.my_feed.following

import com.zennoren.R
import com.zennoren.content.model.SortFilterInfo
import app.util.isTablet

data class SearchResultSortFilterInfoItem(val sortFilterInfo: SortFilterInfo) : SubscriptionItem() {

    override val layoutRes = R.layout.item_sort_filter

    override fun bindViewHolder(viewHolder: HitViewHolder) {
        viewHolder.bindSortFilter(this)
        // Tablets hide the sort/filter control
        if (viewHolder.itemView.context.isTablet()) {
            // clear runs after the bind, so hiding is the last step applied; in
            // SortFilterViewHolder it makes the bar INVISIBLE, which keeps the bar's space.
            viewHolder.clear()
        }
    }

    override fun isItemTheSame(item: SubscriptionItem): Boolean = item is SearchResultSortFilterInfoItem

}
