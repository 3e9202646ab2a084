/*
 * Converts a story list component into a label item followed by a single thumbnail item that holds
 * all of its stories, in that order.
 */
package com.zennoren.content.model

import app.feed.items.FeedItem
import app.feed.items.LuxuryLabel
import app.feed.items.LuxuryThumbnailStory

open class LuxurySectionThumbnailStoryComponent(
    id: String,
    originalId: String,
    label: String?,
    labelDisplay: Boolean,
    stories: List<Story>,
    backgroundColor: Int,
    themeColor: String?,
    personalisationId: String
) : StoryListComponent(id, originalId, label, labelDisplay, stories, backgroundColor, themeColor, personalisationId) {
    override fun toLandingItems(categoryId: Int, rail: Int): List<FeedItem> {
        val list = mutableListOf<FeedItem>()

        // Both items are added together or not at all, so with no stories even a set label
        // produces nothing.
        if (stories.isNotEmpty()) {
            // The label is passed through as is, including when it is null.
            list.add(LuxuryLabel(label, categoryId))
            list.add(LuxuryThumbnailStory(stories, categoryId, true))
        }

        return list
    }
}
