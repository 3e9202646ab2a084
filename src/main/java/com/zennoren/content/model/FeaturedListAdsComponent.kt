/*
 * Lays out a featured story list with ads for the landing, listen and watch feeds. Landing and
 * watch follow one pattern: build the main story row, append a more button when ctaInfo.cta is
 * non-null, then prepend a label when labelDisplay is set. Landing uses a featured-story row,
 * while watch uses a carousel of the same stories. The listen view reuses the landing layout
 * unchanged.
 */
package com.zennoren.content.model

import app.feed.items.DirectionCarouselItem
import app.feed.items.FeedItem
import app.feed.items.HomeFeaturedStory
import app.feed.items.HomeLabel
import app.feed.items.MoreButton
import com.zennoren.settings.model.TextSize

class FeaturedListAdsComponent(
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

        items.add(
            HomeFeaturedStory(stories, position)
        )

        // At this point items already holds the featured story, so this block always runs, even
        // when stories is empty.
        if (items.isNotEmpty()) {
            ctaInfo.cta?.let { cta ->
                items += MoreButton(
                    this,
                    cta,
                    viewMoreTitleFallback(ctaInfo.viewMoreTitle, label),
                    position
                )
            }
            // The label is prepended last, so the final order is label, featured story, then the
            // optional button.
            if (labelDisplay) {
                items.add(
                    0, HomeLabel(
                        title = label,
                        backgroundColor = position,
                        isNavigable = isNavigable,
                        showReorderButton = showReorderButton,
                    )
                )
            }
        }

        return items
    }

    override fun toListenItems(position: Int): List<FeedItem> {
        // toLandingItems here never reads columnCount, so passing 0 makes listen rows identical to
        // landing rows.
        return toLandingItems(position, 0)
    }

    override fun toWatchItems(position: Int, columnCount: Int, textSize: TextSize?): List<FeedItem> {
        val items = mutableListOf<FeedItem>()

        items += DirectionCarouselItem(stories, position, false)

        // The carousel was just added, so this check always passes and the label and button follow
        // whatever stories holds.
        if (items.isNotEmpty()) {
            ctaInfo.cta?.let { cta ->
                items += MoreButton(
                    this,
                    cta,
                    viewMoreTitleFallback(ctaInfo.viewMoreTitle, label),
                    position
                )
            }
            // Unlike the landing label, this header also receives columnCount, passed positionally
            // after position.
            if (labelDisplay) {
                items.add(
                    0, HomeLabel(
                        label,
                        position,
                        columnCount,
                        isNavigable,
                        showReorderButton,
                    )
                )
            }
        }

        return items
    }
}
