/*
 * Builds landing rows for a story list: one featured-story row, a more button when a call to
 * action exists, and a label placed in front. Both extras check that the list already has a row,
 * so a component with no stories produces no rows.
 */
package com.zennoren.content.model

import app.feed.items.FeedItem
import app.feed.items.HomeLabel
import app.feed.items.LatestNewsFeaturedStory
import app.feed.items.MoreButton

class LatestNews(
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
        val items = mutableListOf<FeedItem>()

        // The featured row receives the whole stories list, not just the first story.
        if (stories.isNotEmpty()) {
            items += LatestNewsFeaturedStory(stories, backgroundColor)
        }

        return items.apply {
            // isNotEmpty() is true only when the featured row was added. The button title comes
            // from viewMoreTitleFallback, using viewMoreTitle and then label.
            if (isNotEmpty() && ctaInfo.cta != null) {
                add(
                    MoreButton(
                        this@LatestNews,
                        ctaInfo.cta!!,
                        viewMoreTitleFallback(ctaInfo.viewMoreTitle, label),
                        backgroundColor
                    )
                )
            }
            // The label is inserted at index 0 after the button is added, so [featured, more]
            // becomes [label, featured, more].
            if (isNotEmpty() && labelDisplay) {
                add(0, HomeLabel(label, backgroundColor, isNavigable = isNavigable, showReorderButton = showReorderButton))
            }
        }
    }
}
