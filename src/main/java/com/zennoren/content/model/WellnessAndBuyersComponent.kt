/*
 * Builds landing-feed items for a story list that can carry a call-to-action header. With no
 * stories, toLandingItems returns an empty list. Otherwise it returns a centered title CTA header
 * when a view-more title exists, followed by one WellnessAndBuyersStory item holding all the
 * stories, both at the same position.
 */
package com.zennoren.content.model

import com.zennoren.R
import app.util.isNotNullOrEmpty
import app.feed.items.CenteredLifestyleTitleCta as CenteredLifestyleTitleCtaItem
import app.feed.items.FeedItem
import app.feed.items.WellnessAndBuyersStory

open class WellnessAndBuyersComponent(
    id: String,
    originalId: String,
    label: String?,
    labelDisplay: Boolean,
    stories: List<Story>,
    backgroundColor: Int,
    val ctaInfo: CtaInfo,
    private val isNavigable: Boolean,
    themeColor: String?,
    personalisationId: String,
) : StoryListComponent(
    id,
    originalId,
    label,
    labelDisplay,
    stories,
    backgroundColor,
    themeColor,
    personalisationId
) {

    override fun toLandingItems(position: Int, count: Int): List<FeedItem> {
        val items = mutableListOf<FeedItem>()
        if (stories.isNotEmpty()) {
            // Null and empty titles both skip the header, so the result then holds only the story
            // item.
            if (ctaInfo.viewMoreTitle.isNotNullOrEmpty()) {
                items += CenteredLifestyleTitleCtaItem(
                    this,
                    ctaInfo.cta,
                    viewMoreTitleFallback(ctaInfo.viewMoreTitle, this.label),
                    position
                )
            }
            items += WellnessAndBuyersStory(
                stories,
                position,
                R.color.default_lifestyle_featured_title_color,
            )
        }
        return items
    }
}
