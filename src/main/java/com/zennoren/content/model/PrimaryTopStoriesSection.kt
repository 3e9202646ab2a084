/*
 * Expands a story list into two feed items: a featured section led by the first story, followed by
 * a thumbnails row. Both items receive the full list, and an empty list produces nothing.
 */
package com.zennoren.content.model

import app.feed.items.FeedItem
import app.feed.items.PrimaryFeaturedStorySection
import app.feed.items.PrimaryFeaturedStorySectionThumbnails

class PrimaryTopStoriesSection(
    id: String,
    originalId: String,
    label: String?,
    labelDisplay: Boolean,
    stories: List<Story>,
    backgroundColor: Int,
    themeColor: String?,
    personalisationId: String
) : StoryListComponent(
    id,
    originalId,
    label,
    labelDisplay,
    stories,
    backgroundColor,
    themeColor,
    personalisationId
) {

    override fun toLandingItems(backgroundColor: Int, position: Int): List<FeedItem> {
        val feedItems = mutableListOf<FeedItem>()
        // Both items are added together or not at all, so the thumbnails row never appears without
        // its section.
        if (stories.isNotEmpty()) {
            // The lead story is passed on its own and is also included in the full list passed
            // beside it.
            feedItems.add(
                PrimaryFeaturedStorySection(
                    stories[0],
                    stories,
                    backgroundColor
                )
            )
            feedItems.add(PrimaryFeaturedStorySectionThumbnails(stories, backgroundColor))
        }

        return feedItems
    }

}
