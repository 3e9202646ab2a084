/*
 * Builds the rows for a featured story list on the landing, listen and watch feeds. Each view
 * pairs its main story content with an optional label at index 0 and a more button appended when
 * ctaInfo.cta is non-null. Listen and watch return an empty list for empty stories, while landing
 * always emits its featured row. Landing also forwards numberOfThumbnailStories to that row.
 */
package com.zennoren.content.model

import app.feed.items.CarouselItem
import app.feed.items.DirectionCarouselItem
import app.feed.items.FeedItem
import app.feed.items.HomeFeaturedStory
import app.feed.items.HomeLabel
import app.feed.items.ListenFeaturedStoryItem
import app.feed.items.MoreButton
import com.zennoren.settings.model.TextSize

open class FeaturedListComponent(
    id: String,
    originalId: String,
    label: String?,
    labelDisplay: Boolean,
    stories: List<Story>,
    backgroundColor: Int,
    val ctaInfo: CtaInfo,
    val numberOfThumbnailStories: Int,
    private val isNavigable: Boolean,
    themeColor: String?,
    personalisationId: String,
    isCompact: Boolean = false,
) : StoryListComponent(id, originalId, label, labelDisplay, stories, backgroundColor, themeColor, personalisationId,isCompact) {

    override fun toLandingItems(position: Int, columnCount: Int): List<FeedItem> {
        val items = mutableListOf<FeedItem>()

        items.add(
            HomeFeaturedStory(stories, position, numberOfThumbnailStories = numberOfThumbnailStories)
        )

        // The featured row was just added, so this check always passes and the label and button
        // are handled even with no stories.
        if (items.isNotEmpty()) {
            ctaInfo.cta?.let { cta ->
                items += MoreButton(
                    this,
                    cta,
                    viewMoreTitleFallback(ctaInfo.viewMoreTitle, label),
                    position
                )
            }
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
        // The early exit keeps an empty list from producing a label or button with no content
        // beneath them.
        if (stories.isEmpty()) return emptyList()

        val items = mutableListOf<FeedItem>()

        // The featured item receives the whole list, not only the first story.
        items.add(ListenFeaturedStoryItem(stories, position))

        // Every story after the first goes to a carousel. For stories [A, B, C] the carousel gets
        // [B, C]. A single story yields no carousel, because the dropped list is empty and takeIf
        // returns null.
        stories.drop(1)
            .takeIf { it.isNotEmpty() }
            ?.let { items.add(CarouselItem(it, position, true)) }

        if (items.isNotEmpty()) {
            // The label is inserted before the button is appended. The final order is label,
            // featured item, optional carousel, then button.
            if (labelDisplay) {
                items.add(
                    0,
                    HomeLabel(
                        title = label,
                        backgroundColor = position,
                        isNavigable = isNavigable,
                        showReorderButton = showReorderButton,
                    )
                )
            }

            ctaInfo.cta?.let { cta ->
                items.add(
                    MoreButton(
                        this,
                        cta,
                        viewMoreTitleFallback(ctaInfo.viewMoreTitle, label),
                        position
                    )
                )
            }
        }

        return items
    }

    override fun toWatchItems(position: Int, columnCount: Int, textSize: TextSize?): List<FeedItem> {
        if (stories.isEmpty()) return emptyList()

        val items = mutableListOf<FeedItem>()

        items += DirectionCarouselItem(stories, position, false)

        // The isNotEmpty test always holds after the carousel is added, so only labelDisplay
        // decides whether the header appears.
        if (items.isNotEmpty() && labelDisplay) {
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

        // The button sits outside the label check. The early return above already ensures stories
        // exist whenever it is added.
        ctaInfo.cta?.let { cta ->
            items += MoreButton(
                this,
                cta,
                viewMoreTitleFallback(ctaInfo.viewMoreTitle, label),
                position
            )
        }

        return items
    }
}
