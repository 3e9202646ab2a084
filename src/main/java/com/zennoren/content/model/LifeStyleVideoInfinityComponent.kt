/*
 * Turns each lifestyle video story into its own thumbnail item and puts an optional label in front
 * of them.
 */
package com.zennoren.content.model

import app.feed.items.FeedItem
import app.feed.items.LifeStyleLabel
import app.feed.items.LifestyleVideoThumbnailStory

class LifeStyleVideoInfinityComponent(
    id: String,
    originalId: String,
    label: String?,
    labelDisplay: Boolean,
    stories: List<Story>,
    backgroundColor: Int,
    themeColor: String?,
    personalisationId: String
) : StoryListComponent(
    id = id,
    originalId = originalId,
    label = label,
    labelDisplay = labelDisplay,
    stories = stories,
    backgroundColor = backgroundColor,
    themeColor = themeColor,
    personalisationId = personalisationId
) {
    override fun toLandingItems(position: Int, offset: Int): List<FeedItem> = mutableListOf<FeedItem>()
        .apply {
            // One item is made per story, in order, so five stories give five items before the
            // label is considered.
            addAll(stories.map { LifestyleVideoThumbnailStory(it, position, true) })
            // isNotEmpty() checks the items just added, so an empty story list yields no label.
            // The label uses the component's backgroundColor field, while the thumbnails use
            // position.
            if (isNotEmpty() && labelDisplay) {
                add(0, LifeStyleLabel(title = label, backgroundColor = backgroundColor, setVisible = true))
            }
        }
}
