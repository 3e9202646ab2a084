/*
 * Lays out a themed infinite-scroll listing: an optional label row, a featured row built from the
 * first two stories, one column row per remaining story, and a view-more row. Every row carries
 * the component theme passed in at construction.
 */
package com.zennoren.content.model

import app.feed.items.FeedItem
import app.feed.items.CnarInfiniteScrollFeaturedItem
import app.feed.items.CnarInfiniteScrollListingSSLabelItem
import app.feed.items.CnarInfiniteScrollListingSSColumnStoryItem
import app.feed.items.CnarInfiniteScrollListingViewMoreItem

class CnarInfiniteScrollListingSSComponent(
    id: String,
    originalId: String,
    label: String?,
    labelDisplay: Boolean,
    stories: List<Story>,
    backgroundColor: Int,
    themeColor: String?,
    personalisationId: String,
    val componentTheme: Int
) : StoryListComponent(id, originalId, label, labelDisplay, stories, backgroundColor, themeColor, personalisationId) {

    override fun toLandingItems(index: Int, position: Int): List<FeedItem> {
        // Returning early here keeps the stories[0] access below from throwing on an empty list.
        if (stories.isEmpty()) return listOf()
        return mutableListOf<FeedItem>().also { items ->
            if (labelDisplay && !label.isNullOrBlank()) {
                items.add(
                    CnarInfiniteScrollListingSSLabelItem(label, index, componentTheme)
                )
            }
            // The first two stories make up the featured item; the rest are listed below it.
            items.add(
                CnarInfiniteScrollFeaturedItem(
                    stories[0],
                    stories.getOrNull(1),
                    index,
                    componentTheme
                )
            )
            // With one or two stories nothing remains, and a single story leaves the featured
            // row's second slot null. With five stories, stories 2 to 4 become three column rows.
            val remaining = if (stories.size > 2) {
                stories.subList(2, stories.size)
            } else {
                emptyList()
            }
            // storyIndex counts from zero within the remainder, so only the final column row is
            // marked last; for example, three remaining rows give false, false and true.
            remaining.forEachIndexed { storyIndex, story ->
                items.add(
                    CnarInfiniteScrollListingSSColumnStoryItem(
                        story,
                        index,
                        storyIndex == remaining.lastIndex,
                        componentTheme
                    )
                )
            }
            items.add(
                CnarInfiniteScrollListingViewMoreItem(originalId, index)
            )
        }

    }
}
