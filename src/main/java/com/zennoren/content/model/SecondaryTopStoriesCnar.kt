/*
 * Turns a list of secondary stories into at most one TopStoriesSecondaryCnarItem for the landing
 * feed. No item is built when the story list is empty.
 */
package com.zennoren.content.model

import app.feed.items.FeedItem
import app.feed.items.TopStoriesSecondaryCnarItem

/**
 * Maps index to backgroundColor and subtitle to themeColor in the base class.
 */
class SecondaryTopStoriesCnar(
    id: String,
    originalId: String,
    title: String?,
    isHighlighted: Boolean,
    stories: List<Story>,
    index: Int,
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
        if (stories.isNotEmpty()) {
            // The feed position passed in becomes the item's backgroundColor.
            val storyListItem = TopStoriesSecondaryCnarItem(
                stories = stories,
                backgroundColor = position
            )
            items.add(storyListItem)
        }
        return items
    }
}
