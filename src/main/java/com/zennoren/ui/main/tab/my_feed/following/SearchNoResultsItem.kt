/*
 * List item for the empty-result message; it binds through bindNoResults, and any two such items
 * count as the same row whatever their message.
 */
package com.zennoren.ui.main.tab.my_feed.following

import com.zennoren.R

data class SearchNoResultsItem(val message: String) : SubscriptionItem() {

    override val layoutRes = R.layout.item_no_search_results

    override fun bindViewHolder(viewHolder: HitViewHolder) {
        viewHolder.bindNoResults(this)
    }

    override fun isItemTheSame(item: SubscriptionItem): Boolean = item is SearchNoResultsItem

}
