/*
 * Turns a titled list of secondary stories into feed items for the landing page. At most one
 * SecondaryNormalStory item is built, and none when the list is empty.
 */
package com.zennoren.content.model

import app.feed.items.FeedItem
import app.feed.items.SecondaryNormalStory as SecondaryNormalStoryItem

/**
 * The base class gets index as backgroundColor and subtitle as themeColor.
 */
class SecondaryTopStories(
    id: String,
    originalId: String,
    title: String?,
    isHighlighted: Boolean,
    stories: List<Story>,
    index: Int,
    private val showCategory: Boolean,
    val ctaInfo: CtaInfo,
    subtitle: String?,
    personalisationId:String
) : StoryListComponent(
        id = id,
        originalId = originalId,
        label = title,
        labelDisplay = isHighlighted,
        stories = stories,
        backgroundColor = index,
        themeColor = subtitle,
        personalisationId=personalisationId
    ) {

    override fun toLandingItems(position: Int, count: Int): List<FeedItem> {
        val items = ArrayList<FeedItem>()
        // Empty stories give an empty list, so this section adds no row to the feed.
        if (stories.isNotEmpty()) {
            // Passes the feed position, two fixed flags and this section's showCategory setting
            // along with the whole story list.
            val storyListItem = SecondaryNormalStoryItem(
                stories,
                position,
                true,
                false,
                showCategory
            )
            items.addAll(listOf(storyListItem))
        }
        return items
    }
}
