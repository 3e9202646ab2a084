/*
 * Builds feed items for a program carousel of stories on the landing, listen and watch screens.
 * Landing delegates to the shared DefaultStoryListingComponent builder. Listen and watch each
 * start a list holding one carousel item, then add a label and a more button around it.
 */
package com.zennoren.content.model

import com.zennoren.settings.model.TextSize
import app.feed.items.FeedItem
import app.feed.items.HomeLabel
import app.feed.items.ListenCarouselListingItem
import app.feed.items.MoreButton
import app.feed.items.WatchProgramCarouselListingItem

class ProgramCarouselListingComponent(
    override val id: String,
    override val originalId: String,
    override val label: String?,
    override val labelDisplay: Boolean,
    override val backgroundColor: Int,
    val stories: List<Story> = listOf(),
    val ctaInfo: CtaInfo,
    private val isNavigable: Boolean,
    override val themeColor: String?,
    override val personalisationId: String,
) : Component {
    override fun toLandingItems(
        screenIndex: Int,
        listIndex: Int,
    ) = DefaultStoryListingComponent.toDefaultLandingItems(
        this,
        label,
        labelDisplay,
        stories,
        ctaInfo,
        screenIndex,
        isNavigable,
    )

    override fun toListenItems(index: Int): List<FeedItem> = mutableListOf<FeedItem>(
        ListenCarouselListingItem(label, stories, index),
    ).apply {
        if (isNotEmpty()) {
            if (labelDisplay) {
                // The label goes in at index 0 so it comes before the carousel; with labelDisplay
                // true and a cta set, the order is label, carousel, more button.
                add(0, HomeLabel(label, index, isNavigable = isNavigable, showReorderButton = showReorderButton))
            }

            // The more button is appended only when cta is non-null, and its title comes from
            // viewMoreTitleFallback applied to viewMoreTitle and the label.
            ctaInfo.cta?.let {
                add(MoreButton(this@ProgramCarouselListingComponent, it, viewMoreTitleFallback(ctaInfo.viewMoreTitle, label), index))
            }
        }
    }

    override fun toWatchItems(
        index: Int,
        labelColor: Int,
        size: TextSize?,
    ): List<FeedItem> = mutableListOf<FeedItem>(
        WatchProgramCarouselListingItem(label, stories, index),
    ).apply {
        if (isNotEmpty()) {
            if (labelDisplay) {
                // Same order as the listen list, but this label also receives labelColor.
                add(0, HomeLabel(label, index, labelColor, isNavigable = isNavigable, showReorderButton = showReorderButton))
            }

            ctaInfo.cta?.let {
                add(MoreButton(this@ProgramCarouselListingComponent, it, viewMoreTitleFallback(ctaInfo.viewMoreTitle, label), index))
            }
        }
    }
}
