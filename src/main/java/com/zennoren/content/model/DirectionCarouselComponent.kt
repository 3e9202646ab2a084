/*
 * Builds feed rows for a story carousel section. Landing delegates to listen, so the two share one
 * layout. Listen puts a featured item and an intro carousel over the same stories, while watch
 * uses a single DirectionCarouselItem. Both then prepend a HomeLabel when labelDisplay is set and
 * append a MoreButton when the CtaInfo yields a Cta. No showReorderButton is passed to these
 * labels.
 */
package com.zennoren.content.model

import com.zennoren.settings.model.TextSize
import app.feed.items.CarouselItem
import app.feed.items.DirectionCarouselItem
import app.feed.items.FeedItem
import app.feed.items.HomeLabel
import app.feed.items.ListenFeaturedStoryItem
import app.feed.items.MoreButton

/**
 * stories defaults to empty, in which case the landing and listen layouts produce no rows.
 */
class DirectionCarouselComponent(
    override val id: String,
    override val originalId: String,
    override val label: String?,
    override val labelDisplay: Boolean,
    override val backgroundColor: Int,
    val stories: List<Story> = emptyList(),
    val ctaInfo: CtaInfo,
    private val isNavigable: Boolean,
    themeColor: String?,
    personalisationId: String,
) : WatchComponent(
    id = id,
    originalId = originalId,
    label = label,
    labelDisplay = labelDisplay,
    backgroundColor = backgroundColor,
    themeColor = themeColor,
    personalisationId = personalisationId,
) {
    override fun toLandingItems(position: Int, color: Int): List<FeedItem> {
        // color is dropped, so landing rows are identical to listen rows for the same position.
        return toListenItems(position)
    }

    override fun toListenItems(position: Int): List<FeedItem> {
        // This early return is what keeps an empty section from showing a label or a button in
        // listen and landing.
        if (stories.isEmpty()) return emptyList()
        return mutableListOf<FeedItem>().apply {
            // Add featured story
            add(
                ListenFeaturedStoryItem(
                    stories = stories,
                    backgroundColor = position,
                )
            )
            add(
                CarouselItem(
                    stories = stories,
                    backgroundColor = position,
                    showIntro = true,
                )
            )

            if (isNotEmpty()) {
                if (labelDisplay) {
                    add(
                        index = 0,
                        element = HomeLabel(
                            title = label,
                            backgroundColor = position,
                            isNavigable = isNavigable,
                        )
                    )
                }

                // The qualified this refers to the component, since the receiver inside apply is
                // the list.
                ctaInfo.getCta()?.let { cta ->
                    add(
                        MoreButton(
                            component = this@DirectionCarouselComponent,
                            cta = cta,
                            label = viewMoreTitleFallback(ctaInfo.viewMoreTitle, label),
                            backgroundColor = position,
                        )
                    )
                }
            }
        }
    }

    /**
     * Watch has no early return. With no stories it still adds a DirectionCarouselItem holding an
     * empty list, and because the list is then non-empty the label and button follow. Example:
     * empty stories, labelDisplay true and a Cta give [HomeLabel, DirectionCarouselItem,
     * MoreButton].
     */
    override fun toWatchItems(position: Int, color: Int, size: TextSize?): List<FeedItem> {
        return mutableListOf<FeedItem>().apply {
            add(
                DirectionCarouselItem(
                    stories = stories,
                    backgroundColor = position,
                    showDivider = false,
                )
            )

            if (isNotEmpty()) {
                if (labelDisplay) {
                    add(
                        index = 0,
                        element = HomeLabel(
                            title = label,
                            backgroundColor = position,
                            textColor = color,
                            isNavigable = isNavigable,
                        )
                    )
                }

                ctaInfo.getCta()?.let { cta ->
                    add(
                        MoreButton(
                            component = this@DirectionCarouselComponent,
                            cta = cta,
                            label = viewMoreTitleFallback(ctaInfo.viewMoreTitle, label),
                            backgroundColor = position,
                        )
                    )
                }
            }
        }
    }
}
