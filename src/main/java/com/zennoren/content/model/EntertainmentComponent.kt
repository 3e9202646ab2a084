/*
 * Builds the landing-feed rows for an entertainment story block. It emits an optional centered
 * title with a call to action, followed by one row that carries the full story list. With no
 * stories it returns an empty list.
 */
package com.zennoren.content.model

import app.feed.items.CenteredLifestyleTitleCta as CenteredLifestyleTitleCtaItem
import app.feed.items.EntertainmentStory as EntertainmentStoryItem
import app.feed.items.FeedItem
import app.util.isNotNullOrEmpty

open class EntertainmentComponent(
    id: String,
    originalId: String,
    label: String?,
    labelDisplay: Boolean,
    stories: List<Story>,
    backgroundColor: Int,
    val ctaInfo: CtaInfo,
    private val isNavigable: Boolean,
    themeColor: String?,
    personalisationId: String
) : StoryListComponent(id, originalId, label, labelDisplay, stories, backgroundColor, themeColor, personalisationId) {

    override fun toLandingItems(position: Int, columnCount: Int): List<FeedItem> {
        val items = mutableListOf<FeedItem>()

        if (stories.isNotEmpty()) {
            // The title row is added only when viewMoreTitle has text, so a null or empty title
            // leaves just the story row. The viewMoreTitleFallback call still receives label as a
            // second source for the shown text.
            if (ctaInfo.viewMoreTitle.isNotNullOrEmpty()) {
                items += CenteredLifestyleTitleCtaItem(
                    this,
                    ctaInfo.cta,
                    viewMoreTitleFallback(ctaInfo.viewMoreTitle, label),
                    position
                )
            }
            items += EntertainmentStoryItem(stories, position)
        }
        return items
    }
}
