/*
 * Builds the home-page latest-news block. When stories exist, it produces a divider and then one
 * carousel item that carries the label, call to action and reorder flag itself, instead of
 * separate label and button rows. With no stories the list is empty.
 */
package com.zennoren.content.model

import app.feed.items.ComponentDivider
import app.feed.items.FeedItem
import app.feed.items.LatestNewsCarouselItem

class LatestNewsHomeComponent(
    id: String,
    originalId: String,
    label: String?,
    labelDisplay: Boolean,
    stories: List<Story>,
    backgroundColor: Int,
    val ctaInfo: CtaInfo,
    private val isNavigable: Boolean,
    subtitle: String?,
    personalisationId: String,
    showReorderButton: Boolean = false
) : StoryListComponent(id, originalId, label, labelDisplay, stories, backgroundColor, subtitle, personalisationId, showReorderButton) {

    override fun toLandingItems(backgroundColor: Int, textColor: Int): List<FeedItem> {
        return mutableListOf<FeedItem>().apply {
            if (stories.isNotEmpty()) {
                add(ComponentDivider(backgroundColor))
                add(
                    LatestNewsCarouselItem(
                        componentId = originalId,
                        label = label.orEmpty(),
                        labelDisplay = labelDisplay,
                        stories = stories.take(5),
                        ctaInfo = ctaInfo,
                        isNavigable = isNavigable,
                        backgroundColor = backgroundColor,
                        showReorderButton = showReorderButton,
                    )
                )
            }
        }
    }
}
