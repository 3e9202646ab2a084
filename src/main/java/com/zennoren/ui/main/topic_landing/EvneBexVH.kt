/*
 * Base view holder for a topic landing list that mixes headers, trending topics, sort and filter
 * bars, story thumbnails, pagination, no-results rows and ads in default, luxury and lifestyle
 * styles. A layout resource id selects a factory from CREATORS, which builds the concrete holder
 * from the parent ViewGroup and one shared click listener. Every bind method does nothing by
 * default, so each subclass overrides only the ones for its own item type.
 */
package com.zennoren.ui.main.topic_landing

import android.view.View
import android.view.ViewGroup
import app.ui.StoryViewHolder
import app.navigation3.DefaultPaginationItem
import app.navigation3.DefaultSortFilterItem
import app.navigation3.DefaultStoryItem
import app.navigation3.HeaderFollowItem
import app.navigation3.LifeStyleHeaderFollowItem
import app.navigation3.LifeStylePaginationItem
import app.navigation3.LifeStyleSortFilterInfoItem
import app.navigation3.LifeStyleEvneBexThumbnailStoryItem
import app.navigation3.LuxuryHeaderFollowItem
import app.navigation3.LuxuryPaginationItem
import app.navigation3.LuxurySortFilterInfoItem
import app.navigation3.LuxuryEvneBexThumbnailStoryItem
import app.navigation3.NoResultsItem
import app.navigation3.TrendingTopicsItem
import com.zennoren.R
import com.zennoren.content.model.Advertisement

abstract class EvneBexVH constructor(view: View) : StoryViewHolder(view) {

    /**
     * A layout id missing from CREATORS gives null on lookup, and each factory may itself return
     * null, so callers must handle both cases.
     */
    companion object {
        // Maps each item layout to the factory that creates its view holder
        val CREATORS: Map<Int, (ViewGroup, OnEvneBexItemClickListener) -> EvneBexVH?> =
            mapOf(
                R.layout.item_topic_landing_header to FollowTopicVH.Companion::create,
                R.layout.item_topic_landing_trending_topics to TrendingTopicsViewHolder.Factory::create,
                R.layout.item_thumbnail_story_common to ThumbnailStoryVH.Companion::create,
                R.layout.item_pagination to PagingHolder.Factory::createHolder,
                R.layout.item_sort_filter to SortFilterVH.Companion::create,
                R.layout.item_no_search_results to NoSearchResultsHolder.Factory::createHolder,
                R.layout.luxury_item_topic_landing_header to LuxuryFollowHeaderHolder.Factory::createHolder,
                R.layout.luxury_item_sort_filter to LuxurySortFilterHolder.Factory::createHolder,
                R.layout.luxury_item_thumbnail_topic_listing to LuxuryThumbnailHolder.Factory::createHolder,
                R.layout.luxury_item_pagination to LuxuryPagingHolder.Factory::createHolder,

                R.layout.lifestyle_item_topic_landing_header to FollowHeaderHolder.Factory::createHolder,
                R.layout.lifestyle_topic_list_item_thumbnail_story to ThumbnailStoryHolder.Factory::createHolder,
                R.layout.lifestyle_item_sort_filter to SortFilterHolder.Factory::createHolder,
                R.layout.lifestyle_item_pagination to LifeStylePagingHolder.Factory::createHolder,
                R.layout.item_ads to AdVH.Companion::create
            )

    }

    /**
     * One listener instance is passed to every factory; the item arrives as Any, so the receiver
     * has to check its type before using it.
     */
    interface OnEvneBexItemClickListener {
        fun onItemClicked(item: Any)
        fun onMenuClicked(view: View, item: Any)
        fun onSortFilterClicked()
        fun onSortChanged()
    }

    /**
     * Empty defaults mean calling a bind method the holder does not override is a silent no-op
     * rather than an error.
     */
    open fun bindHeaderFollow(item: HeaderFollowItem) {}

    open fun bindSortFilter(item: DefaultSortFilterItem) {}

    open fun bindPagination(item: DefaultPaginationItem) {}

    /**
     * Hook with no default work, for subclasses to release per-item state when the holder is
     * recycled.
     */
    open fun onRecycle() {}
    /**
     * The ad label and premium flag are passed beside the advertisement.
     */
    open fun bindAd(
        ad: Advertisement,
        label: String,
        isPremiumUser: Boolean
    ) {
    }

    open fun bindNoSearchResults(item: NoResultsItem) {}

    open fun bindThumbnailStory(item: DefaultStoryItem) {}

    open fun bindTrendingTopics(item: TrendingTopicsItem) {}

    //Luxury
    open fun bindLuxuryHeader(item: LuxuryHeaderFollowItem) {}
    /**
     * Luxury holders bind their own item types rather than the default ones.
     */
    open fun bindLuxurySortFilter(item: LuxurySortFilterInfoItem) {}
    open fun bindLuxuryThumbnail(item: LuxuryEvneBexThumbnailStoryItem) {}
    open fun bindLuxuryPagination(item: LuxuryPaginationItem) {}

    //Lifestyle
    open fun bindLifestyleHeader(item: LifeStyleHeaderFollowItem) {}
    /**
     * Lifestyle holders likewise use lifestyle item types.
     */
    open fun bindLifestyleThumbnail(item: LifeStyleEvneBexThumbnailStoryItem) {}
    open fun bindLifestyleSortFilter(item: LifeStyleSortFilterInfoItem) {}
    open fun bindLifestylePagination(item: LifeStylePaginationItem) {}


}
