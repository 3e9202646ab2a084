/*
 * Renders one story carousel differently for each tab. Landing rows are delegated to
 * DefaultStoryListingComponent.toDefaultLandingItems, while the listen and watch tabs build their
 * own lists. Each of those lists starts with its carousel item. A HomeLabel is inserted in front
 * when labelDisplay is set, and a MoreButton is appended when a CTA exists. So with a label and a
 * CTA, the order is HomeLabel, carousel, MoreButton.
 */
package com.zennoren.content.model

import app.feed.items.FeedItem
import app.feed.items.HomeLabel
import app.feed.items.ListenCarouselListingItem
import app.feed.items.MoreButton
import app.feed.items.WatchCarouselListingItem
import com.zennoren.settings.model.TextSize

class CarouselListingComponent(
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
    /**
     * The page value is passed as position, and the index argument is not used on this path.
     */
    override fun toLandingItems(page: Int, index: Int): List<FeedItem> {
        return DefaultStoryListingComponent.toDefaultLandingItems(
            component = this,
            label = label,
            labelDisplay = labelDisplay,
            stories = stories,
            ctaInfo = ctaInfo,
            position = page,
            isNavigable = isNavigable
        )
    }

    override fun toListenItems(page: Int): List<FeedItem> {
        val items: MutableList<FeedItem> = mutableListOf(ListenCarouselListingItem(label, stories, page))

        // The list already holds the carousel row, so the label and button steps run even when
        // stories is empty.
        if (items.isNotEmpty()) {
            if (labelDisplay) {
                // Inserting at index 0 places the header above the carousel row, which was added
                // first.
                items.add(0, HomeLabel(label, page, isNavigable = isNavigable, showReorderButton = showReorderButton))
            }

            // The button is added last, after the carousel, and only when ctaInfo has a cta.
            ctaInfo.cta?.let {
                items.add(MoreButton(
                    component = this,
                    cta = it,
                    label = viewMoreTitleFallback(ctaInfo.viewMoreTitle, label),
                    backgroundColor = page
                ))
            }
        }
        return items
    }

    override fun toWatchItems(page: Int, index: Int, newFontSize: TextSize?): List<FeedItem> {
        val items: MutableList<FeedItem> = mutableListOf(WatchCarouselListingItem(label, stories, page))

        if (items.isNotEmpty()) {
            if (labelDisplay) {
                // Unlike the listen header, the watch header also receives the component index.
                items.add(0, HomeLabel(label, page, index, isNavigable = isNavigable, showReorderButton = showReorderButton))
            }

            // The MoreButton label falls back through viewMoreTitleFallback, and its background
            // takes the page value.
            ctaInfo.cta?.let {
                items.add(MoreButton(
                    component = this,
                    cta = it,
                    label = viewMoreTitleFallback(ctaInfo.viewMoreTitle, label),
                    backgroundColor = page
                ))
            }
        }
        return items
    }
}
