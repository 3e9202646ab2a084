/*
 * List item for one story hit, the user's subscriptions and a following flag; it binds through
 * bindStoryItem and counts as the same row as another StoryItem whose hit has the same uuid.
 */
package com.zennoren.ui.main.tab.my_feed.following

import com.zennoren.R
import userinfo.Subscription
import app.search.model.SearchResult.Hit

class StoryItem(val hit: Hit, val subscriptions: List<Subscription>, val isFollowing: Boolean) : SubscriptionItem() {

    override val layoutRes = R.layout.item_subscription_normal

    override fun bindViewHolder(viewHolder: HitViewHolder) {
        viewHolder.bindStoryItem(this)
    }

    override fun isItemTheSame(item: SubscriptionItem): Boolean =
        item is StoryItem && item.hit.uuid == hit.uuid

}
