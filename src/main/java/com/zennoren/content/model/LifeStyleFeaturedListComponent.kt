/*
 * Lays out a featured lifestyle list as a lead story, an optional label and a thumbnail strip of
 * the remaining stories. Items are added in that order, and nothing is added when the story list
 * is empty.
 */
package com.zennoren.content.model

import app.feed.items.FeedItem
import app.feed.items.LifeStyleFeaturedStory
import app.feed.items.LifeStyleLabel
import app.feed.items.LifestyleThumbnailStory as LifestyleThumbnailStoryItem
import com.zennoren.R

open class LifeStyleFeaturedListComponent(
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
            if (stories.isNotEmpty()) {
                // The first story becomes the featured item, with zero padding.
                add(LifeStyleFeaturedStory(story = stories[0], backgroundColor = position, padding = R.dimen.zero_dp))

                if (labelDisplay) {
                    add(LifeStyleLabel(title = label, backgroundColor = position, setVisible = true))
                }

                // This item is added even when only one story exists, in which case subList(1, 1)
                // hands it an empty list. The offset is passed as the strip's scrolling position.
                add(
                    LifestyleThumbnailStoryItem(
                        componentId = id,
                        stories = stories.subList(1, stories.size),
                        scrollingPosition = offset,
                        backgroundColor = position,
                        showDivider = true
                    )
                )
            }
        }
}
