/*
 * Turns a story list into exactly one landing-feed row of external content, and passes columnCount
 * through to that row.
 */
package com.zennoren.content.model

import app.feed.items.ExternalContentItem
import app.feed.items.FeedItem

class ExternalContentComponent(
    id: String,
    originalId: String,
    label: String?,
    labelDisplay: Boolean,
    stories: List<Story>,
    backgroundColor: Int,
    themeColor: String?,
    personalisationId: String
) : StoryListComponent(id, originalId, label, labelDisplay, stories, backgroundColor, themeColor, personalisationId) {

    override fun toLandingItems(position: Int, columnCount: Int): List<FeedItem> {
        // No empty check is made, so even an empty story list yields one item.
        return listOf(ExternalContentItem(id, stories, columnCount, position))
    }
}
