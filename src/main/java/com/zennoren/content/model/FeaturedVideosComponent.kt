/*
 * Builds landing rows for a featured video block: an optional centered title with a call to
 * action, then one row holding every story. Both rows take the same default title color resource.
 * With no stories it returns an empty list.
 */
package com.zennoren.content.model

import app.feed.items.CenteredLifestyleTitleCta as CenteredLifestyleTitleCtaItem
import app.feed.items.FeedItem
import app.feed.items.FeaturedVideosStory
import app.util.isNotNullOrEmpty
import com.zennoren.R

open class FeaturedVideosComponent(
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

        // This is a color resource id, not a color value. The title row and the story row share
        // it.
        val defaultColor = R.color.default_lifestyle_featured_title_color

        if (stories.isNotEmpty()) {
            // The title row appears only when viewMoreTitle has text. Unlike the entertainment
            // block, it receives two color resources instead of position.
            if (ctaInfo.viewMoreTitle.isNotNullOrEmpty()) {
                items += CenteredLifestyleTitleCtaItem(
                    this,
                    ctaInfo.cta,
                    viewMoreTitleFallback(ctaInfo.viewMoreTitle, label),
                    R.color.colorPrimaryDark,
                    defaultColor
                )
            }
            // The story row receives position as well as the shared default color, and it is added
            // whether or not the title row was.
            items += FeaturedVideosStory(stories, position, defaultColor)
        }

        return items
    }
}
