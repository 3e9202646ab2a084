/*
 * Sets the base holder for every row kind in the following list and the registry that builds them.
 * Binding uses double dispatch: each item's bindViewHolder calls the bind method for its own kind.
 * Each subclass overrides only the methods it handles, and the rest do nothing.
 */
package com.zennoren.ui.main.tab.my_feed.following

import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import hitlist.HitItemClickListener
import app.ui.StoryViewHolder

abstract class HitViewHolder(view: View) : StoryViewHolder(view) {

    companion object {
        // Factory for each item layout, keyed by the layout used as view type.
        val CREATORS: Map<Int, (ViewGroup, HitItemClickListener) -> HitViewHolder> = mapOf(
            R.layout.item_subscription_header to HeaderViewHolder.Companion::create,
            R.layout.item_subscription_normal to StoryItemViewHolder.Companion::create,
            R.layout.item_subscription_audio to MediaListViewHolder.Companion::create,
            R.layout.item_subscription_spotlight to SpotlightViewHolder.Companion::create,
            R.layout.item_pagination to PaginationViewHolder.Companion::create,
            R.layout.item_sort_filter to SortFilterViewHolder.Companion::create,
            R.layout.item_no_search_results to NoResultsViewHolder.Companion::create,
            R.layout.item_ads to HitAdvertisementVH.Companion::create
        )
    }

    /**
     * These no-op defaults mean an item bound to a holder of another kind leaves that holder
     * unchanged and does not throw.
     */
    open fun bindStoryItem(item: StoryItem) = Unit

    open fun bindPagination(item: PaginationItem) = Unit

    open fun bindNoResults(item: SearchNoResultsItem) = Unit

    open fun bindAd(item: SearchResultAdvertisementItem) = Unit

    open fun bindSortFilter(item: SearchResultSortFilterInfoItem) = Unit

    open fun clear() = Unit
}
