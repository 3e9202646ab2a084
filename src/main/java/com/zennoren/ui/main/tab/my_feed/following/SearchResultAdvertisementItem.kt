/*
 * List item wrapping one Advertisement; it binds through bindAd and counts as the same row as
 * another advertisement item only when both advertisement ids are equal.
 */
package com.zennoren.ui.main.tab.my_feed.following

import com.zennoren.R
import com.zennoren.content.model.Advertisement

data class SearchResultAdvertisementItem(val advertisement: Advertisement) : SubscriptionItem() {

    override val layoutRes = R.layout.item_ads

    override fun bindViewHolder(viewHolder: HitViewHolder) {
        viewHolder.bindAd(this)
    }

    override fun isItemTheSame(item: SubscriptionItem): Boolean =
        item is SearchResultAdvertisementItem && advertisement.id == item.advertisement.id

}
