package com.zennoren.ui.main.tab.my_feed.following

import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import hitlist.SubscriptionItemClickListener
import app.playback3.StoryViewHolder

abstract class HitViewHolder(view: View) : StoryViewHolder(view) {

    companion object {
        // Factory for each item layout, keyed by the layout used as view type.
        val CREATORS: Map<Int, (ViewGroup, SubscriptionItemClickListener) -> HitViewHolder> = mapOf(
            R.layout.item_subscription_header to HeaderViewHolder.Companion::create,
            R.layout.item_subscription_normal to NormalViewHolder.Companion::create,
            R.layout.item_subscription_audio to AudioViewHolder.Companion::create,
            R.layout.item_subscription_spotlight to SpotlightViewHolder.Companion::create,
            R.layout.item_pagination to PaginationViewHolder.Companion::create,
            R.layout.item_sort_filter to SortFilterViewHolder.Companion::create,
            R.layout.item_no_search_results to NoResultsViewHolder.Companion::create,
            R.layout.item_ads to HitAdvertisementVH.Companion::create
        )
    }

    /**
     * Every bind defaults to a no-op. A subclass overrides only the bind for its own item kind,
     * and any other item kind binds nothing.
     */
    open fun bindStory(item: StoryItem) = Unit

    open fun bindPagination(item: PaginationItem) = Unit

    open fun bindNoResults(item: NoResultsItem) = Unit

    open fun bindAd(item: AdItem) = Unit

    open fun bindSortFilter(item: SortFilterItem) = Unit

    open fun clear() = Unit
}
