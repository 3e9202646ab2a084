/*
 * Slices a story list into one hero item and, for longer lists, a trailing thumbnail item. The
 * hero takes fixed index ranges, and the thumbnail item gets everything from index 8 onward.
 */
package com.zennoren.content.model

import app.feed.items.FeedItem
import app.feed.items.TopStoriesPrimaryCnarHeroItem
import app.feed.items.TopStoriesPrimaryCnarThumbnailItem

class PrimaryTopStoriesSectionCnar(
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
        if (stories.isNotEmpty()) {
            val storiesCount = stories.size
            val primaryStory = stories[0]
            // drop/take clamp to the list size, so short lists give shorter or empty slices
            // instead of throwing; this slice covers indexes 1–2.
            val secondaryStories = stories.drop(1).take(2)
            // Indexes 3–4 here and 5–7 below together match thumbnails at 3–7. For 10 stories that
            // gives secondary 1,2, articlesData 3,4, articles 5,6,7, thumbnails 3–7 and summary
            // 8,9.
            val articlesData = stories.drop(3).take(2)
            val articles = stories.drop(5).take(3)
            val thumbnails = stories.drop(3).take(5)
            feedItems.add(
                TopStoriesPrimaryCnarHeroItem(
                    primaryStory,
                    secondaryStories,
                    articlesData,
                    articles,
                    thumbnails,
                    backgroundColor
                )
            )
            // Only lists of nine or more have stories past index 7; with exactly nine,
            // summaryStories holds only index 8.
            if (storiesCount >= 9) {
                val summaryStories = stories.subList(8, storiesCount)
                feedItems.add(
                    TopStoriesPrimaryCnarThumbnailItem(summaryStories, backgroundColor)
                )
            }
        }
        return feedItems
    }

}
