/*
 * Produces the same landing layout as CarouselListingCnar169Component, but the carousel row is a
 * CarouselListingCnar54Item. The rows are a divider, an optional label, the carousel, a spacer and
 * an optional CTA. The listen and watch tabs get nothing, and showReorderButton is inherited from
 * Component because the constructor does not declare it.
 */
package com.zennoren.content.model

import app.feed.items.CarouselListingCnar54Item
import app.feed.items.ComponentCta
import app.feed.items.ComponentDivider
import app.feed.items.ComponentLabel
import app.feed.items.FeedItem
import app.feed.items.SpaceItem
import com.zennoren.R
import com.zennoren.settings.model.TextSize

class CarouselListingCnar54Component(
    override val id: String,
    override val originalId: String,
    override val label: String?,
    override val labelDisplay: Boolean,
    override val backgroundColor: Int,
    val stories: List<Story> = listOf(),
    private val ctaInfo: CtaInfo,
    private val isNavigable: Boolean,
    override val themeColor: String?,
    override val personalisationId: String
) : Component {

    override fun toLandingItems(page: Int, index: Int): List<FeedItem> {
        // Without stories, the result is empty and no divider is added.
        if (stories.isEmpty()) return listOf()

        val items = mutableListOf<FeedItem>()
        items.add(ComponentDivider(backgroundColor = R.color.component_divider_color))
        // The label row needs labelDisplay and a label that is neither null nor blank.
        if (labelDisplay && !label.isNullOrBlank()) {
            items.add(
                ComponentLabel(
                    title = label,
                    backgroundColor = page,
                    navigable = isNavigable,
                    showReorderButton = showReorderButton
                )
            )
        }
        items.add(CarouselListingCnar54Item(stories, page))

        // The spacer is always added after the carousel, whether or not a CTA follows.
        items.add(SpaceItem(R.dimen.content_listing_2col_item_cta_spacing, R.color.default_background_color))
        // Only a present cta adds the button. Its text comes from viewMoreTitleFallback and its
        // background is the default colour.
        ctaInfo.cta?.let { cta ->
            items.add(
                ComponentCta(
                    component = this,
                    cta = cta,
                    label = viewMoreTitleFallback(ctaInfo.viewMoreTitle, label),
                    backgroundColor = R.color.default_background_color
                )
            )
        }

        return items
    }

    /**
     * Both non-landing tabs return empty lists, so this carousel only renders on the landing page.
     */
    override fun toListenItems(page: Int): List<FeedItem> {
        return listOf()
    }

    override fun toWatchItems(page: Int, index: Int, newFontSize: TextSize?): List<FeedItem> {
        return listOf()
    }
}
