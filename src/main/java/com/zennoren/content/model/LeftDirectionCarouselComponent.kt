/*
 * Watch component that renders the same stories differently on each surface. Landing and listen
 * both go through toListenItems, which gives a label, a featured story, an intro carousel and a
 * more button. The watch feed gets a label, one direction carousel and the same button. Each path
 * returns an empty list when there are no stories, before any label or button is considered.
 */
package com.zennoren.content.model

import app.feed.items.CarouselItem
import app.feed.items.DirectionCarouselItem
import app.feed.items.FeedItem
import app.feed.items.HomeLabel
import app.feed.items.ListenFeaturedStoryItem
import app.feed.items.MoreButton
import com.zennoren.settings.model.TextSize

class LeftDirectionCarouselComponent(
    override val id: String,
    override val originalId: String,
    override val label: String?,
    override val labelDisplay: Boolean,
    override val backgroundColor: Int,
    val stories: List<Story> = emptyList(),
    val ctaInfo: CtaInfo,
    private val isNavigable: Boolean,
    secondaryId: String?,
    personalisationId: String,
) : WatchComponent(
    id = id,
    originalId = originalId,
    label = label,
    labelDisplay = labelDisplay,
    backgroundColor = backgroundColor,
    themeColor = secondaryId,
    personalisationId = personalisationId,
) {
    /**
     * Landing delegates to the listen layout and does not use textColor, so this label gets no
     * text colour.
     */
    override fun toLandingItems(backgroundColor: Int, textColor: Int): List<FeedItem> {
        return toListenItems(backgroundColor)
    }

    override fun toListenItems(backgroundColor: Int): List<FeedItem> {
        if (stories.isEmpty()) {
            return emptyList()
        }
        return mutableListOf<FeedItem>().apply {
            // The featured row and the carousel both receive the full stories list.
            add(ListenFeaturedStoryItem(stories, backgroundColor))
            add(CarouselItem(stories, backgroundColor = backgroundColor, showIntro = true))

            // Two rows were just added, so isNotEmpty() holds here, and the label goes to the
            // front: [label, featured, carousel].
            if (isNotEmpty() && labelDisplay) {
                add(0, HomeLabel(label, backgroundColor, isNavigable = isNavigable))
            }

            // The button is appended last, giving [label, featured, carousel, more] when both the
            // label and cta are present.
            if (isNotEmpty() && ctaInfo.cta != null) {
                add(
                    MoreButton(
                        this@LeftDirectionCarouselComponent,
                        ctaInfo.cta!!,
                        viewMoreTitleFallback(ctaInfo.viewMoreTitle, label),
                        backgroundColor
                    )
                )
            }
        }
    }

    /**
     * Unlike the listen layout, this label receives textColor.
     */
    override fun toWatchItems(backgroundColor: Int, textColor: Int, size: TextSize?): List<FeedItem> {
        if (stories.isEmpty()) {
            return emptyList()
        }
        return mutableListOf<FeedItem>().apply {
            // The carousel is added without a divider.
            add(
                DirectionCarouselItem(
                    stories = stories,
                    backgroundColor = backgroundColor,
                    showDivider = false
                )
            )

            // Inserted at index 0, the label sits above the carousel.
            if (isNotEmpty() && labelDisplay) {
                add(0, HomeLabel(label, backgroundColor, textColor, isNavigable = isNavigable))
            }

            // The button goes last: [label, carousel, more]. Its title falls back from
            // viewMoreTitle to label.
            if (isNotEmpty() && ctaInfo.cta != null) {
                add(
                    MoreButton(
                        this@LeftDirectionCarouselComponent,
                        ctaInfo.cta!!,
                        viewMoreTitleFallback(ctaInfo.viewMoreTitle, label),
                        backgroundColor
                    )
                )
            }
        }
    }
}
