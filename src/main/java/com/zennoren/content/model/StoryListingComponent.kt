/*
 * Builds feed rows for a story listing in two layouts: landing and listen feeds share
 * toListenItems, while the watch feed uses toWatchItems. Each layout first fills a mutable list
 * with its story rows. It then inserts a HomeLabel at index 0 when labelDisplay is set, and
 * appends a MoreButton when ctaInfo has a cta. The button text comes from viewMoreTitleFallback,
 * given viewMoreTitle and label.
 */
package com.zennoren.content.model

import app.feed.items.CarouselItem
import app.feed.items.DirectionCarouselItem
import app.feed.items.FeedItem
import app.feed.items.HomeLabel
import app.feed.items.ListenFeaturedStoryItem
import app.feed.items.MoreButton
import com.zennoren.settings.model.TextSize

class StoryListingComponent(
    override val id: String,
    override val originalId: String,
    override val label: String?,
    override val labelDisplay: Boolean,
    override val backgroundColor: Int,

    val stories: kotlin.collections.List<Story> = kotlin.collections.emptyList(),
    val ctaInfo: CtaInfo,
    val isNavigable: Boolean,

    themeColor: String?,
    personalisationId: String,
) : WatchComponent(
    id,
    originalId,
    label,
    labelDisplay,
    backgroundColor,
    themeColor,
    personalisationId = personalisationId,
) {
    override fun toLandingItems(homePagePosition: Int, componentPosition: Int): kotlin.collections.List<FeedItem> {
        // The landing feed reuses the listen layout, and componentPosition is not passed on.
        return toListenItems(homePagePosition)
    }

    override fun toListenItems(homePagePosition: Int): kotlin.collections.List<FeedItem> {
        // An empty story list yields no rows at all, so neither a label nor a button appears.
        if (stories.isEmpty()) return emptyList()

        val items = mutableListOf<FeedItem>()
        items.add(ListenFeaturedStoryItem(stories, homePagePosition))
        items.add(CarouselItem(stories, homePagePosition, showIntro = true))

        if (items.isNotEmpty()) {
            // With stories, a shown label and a cta, the result is label, featured story,
            // carousel, more button.
            if (labelDisplay) {
                items.add(
                    0, HomeLabel(
                        label,
                        homePagePosition,
                        isNavigable = isNavigable,
                    )
                )
            }
            ctaInfo.cta?.let {
                items.add(
                    MoreButton(
                        component = this,
                        cta = it,
                        label = viewMoreTitleFallback(ctaInfo.viewMoreTitle, label),
                        backgroundColor = homePagePosition,
                    )
                )
            }
        }

        return items
    }

    override fun toWatchItems(
        homePagePosition: Int,
        componentPosition: Int,
        feedTextSize: TextSize?
    ): kotlin.collections.List<FeedItem> {
        // Unlike the listen layout, this has no empty check, so the carousel and any label or
        // button are added even when stories is empty.
        val items = mutableListOf<FeedItem>(
            DirectionCarouselItem(stories, homePagePosition, false),
        )

        if (items.isNotEmpty()) {
            if (labelDisplay) {
                // Here the label also receives componentPosition, and with a cta the rows run
                // label, carousel, more button.
                items.add(
                    0, HomeLabel(
                        label,
                        homePagePosition,
                        componentPosition,
                        isNavigable = isNavigable
                    )
                )
            }
            ctaInfo.cta?.let {
                items.add(
                    MoreButton(
                        component = this,
                        cta = it,
                        label = viewMoreTitleFallback(ctaInfo.viewMoreTitle, label),
                        backgroundColor = homePagePosition,
                    )
                )
            }
        }

        return items
    }
}
