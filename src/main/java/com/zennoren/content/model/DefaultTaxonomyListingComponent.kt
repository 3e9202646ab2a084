/*
 * Lays out a component's stories as one horizontal carousel row for the landing, listen and watch
 * screens. The carousel is framed by an optional HomeLabel above and an optional MoreButton below.
 * With no stories every path returns an empty list, so neither the label nor the button appears.
 * Listen reuses the landing rows, passing color 0, which the landing layout does not read.
 */
package com.zennoren.content.model

import com.zennoren.settings.model.TextSize
import app.feed.items.CarouselItem
import app.feed.items.DirectionCarouselItem
import app.feed.items.FeedItem
import app.feed.items.HomeLabel
import app.feed.items.MoreButton

class DefaultTaxonomyListingComponent(
    id: String,
    originalId: String,
    label: String?,
    labelDisplay: Boolean,
    stories: List<Story>,
    backgroundColor: Int,
    private val ctaInfo: CtaInfo,
    private val isNavigable: Boolean,
    themeColor: String?,
    personalisationId: String,
) : StoryListComponent(
    id = id,
    originalId = originalId,
    label = label,
    labelDisplay = labelDisplay,
    stories = stories,
    backgroundColor = backgroundColor,
    themeColor = themeColor,
    personalisationId = personalisationId,
) {
    override fun toLandingItems(position: Int, color: Int): List<FeedItem> {
        if (stories.isNotEmpty()) {
            // Items are added in display order here, so the label goes first by a plain add rather
            // than by insertion at index 0.
            val items = mutableListOf<FeedItem>()
            if (labelDisplay) {
                items.add(
                    HomeLabel(
                        title = label,
                        backgroundColor = position,
                        isNavigable = isNavigable,
                        showReorderButton = showReorderButton,
                    )
                )
            }
            // The landing carousel is built with showIntro false.
            items.add(
                CarouselItem(
                    stories = stories,
                    backgroundColor = position,
                    showIntro = false,
                )
            )
            ctaInfo.getCta()?.let { cta ->
                items.add(
                    MoreButton(
                        component = this,
                        cta = cta,
                        label = viewMoreTitleFallback(ctaInfo.viewMoreTitle, label),
                        backgroundColor = position,
                    )
                )
            }
            return items
        }
        return emptyList()
    }

    override fun toListenItems(position: Int): List<FeedItem> {
        return toLandingItems(position, 0)
    }

    override fun toWatchItems(position: Int, color: Int, size: TextSize?): List<FeedItem> {
        if (stories.isNotEmpty()) {
            // Watch uses a DirectionCarouselItem with no divider. The label is inserted at index 0
            // after the carousel and takes the watch text colour, and the MoreButton is appended
            // last. Example: stories, a shown label and a Cta give [HomeLabel,
            // DirectionCarouselItem, MoreButton].
            return mutableListOf<FeedItem>().apply {
                add(
                    DirectionCarouselItem(
                        stories = stories,
                        backgroundColor = position,
                        showDivider = false,
                    )
                )
                if (labelDisplay) {
                    add(
                        index = 0,
                        element = HomeLabel(
                            title = label,
                            backgroundColor = position,
                            textColor = color,
                            isNavigable = isNavigable,
                            showReorderButton = showReorderButton,
                        )
                    )
                }
                // The qualified this is needed because inside apply a plain this is the list being
                // built.
                ctaInfo.getCta()?.let { cta ->
                    add(
                        MoreButton(
                            component = this@DefaultTaxonomyListingComponent,
                            cta = cta,
                            label = viewMoreTitleFallback(ctaInfo.viewMoreTitle, label),
                            backgroundColor = position,
                        )
                    )
                }
            }
        }
        return emptyList()
    }
}
