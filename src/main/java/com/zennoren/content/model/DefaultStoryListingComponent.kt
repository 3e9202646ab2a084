/*
 * Turns a list of stories into feed rows for the landing, listen and watch screens. The instance
 * overrides only forward their own fields to public companion builders, which take the owning
 * component as a parameter for the MoreButton. Each builder returns an empty list when there are
 * no stories. Otherwise it lays out the story rows, appends a MoreButton only when the CtaInfo
 * yields a Cta, and puts a HomeLabel on top when labelDisplay is set. The label is inserted at
 * index 0 last, so it lands above rows that were added before it.
 */
package com.zennoren.content.model

import com.zennoren.settings.model.TextSize
import app.feed.items.FeaturedStory
import app.feed.items.FeedItem
import app.feed.items.HomeFeaturedStory
import app.feed.items.HomeLabel
import app.feed.items.MoreButton
import app.feed.items.NormalStory
import app.feed.items.ThumbnailStory

/**
 * Only ctaInfo and isNavigable are kept here; label, stories and showReorderButton reach the
 * overrides through StoryListComponent.
 */
class DefaultStoryListingComponent(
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
    showReorderButton: Boolean = false,
) : StoryListComponent(
    id = id,
    originalId = originalId,
    label = label,
    labelDisplay = labelDisplay,
    stories = stories,
    backgroundColor = backgroundColor,
    themeColor = themeColor,
    personalisationId = personalisationId,
    showReorderButton = showReorderButton
) {
    companion object {
        /**
         * The landing layout is one HomeFeaturedStory holding every story, then an optional
         * MoreButton, with the label prepended. Example: three stories, a Cta and labelDisplay
         * true give [HomeLabel, HomeFeaturedStory, MoreButton]. No stories give an empty list even
         * when a Cta exists.
         */
        fun toDefaultLandingItems(
            component: Component,
            label: String?,
            labelDisplay: Boolean,
            stories: List<Story>,
            ctaInfo: CtaInfo,
            position: Int,
            isNavigable: Boolean,
            showReorderButton: Boolean = false,
        ): List<FeedItem> {
            return mutableListOf<FeedItem>().apply {
                if (stories.isNotEmpty()) {
                    add(HomeFeaturedStory(stories, position))
                    // The button text comes from viewMoreTitleFallback, given the view-more title
                    // first and the section label second.
                    ctaInfo.getCta()?.let { cta ->
                        add(
                            MoreButton(
                                component = component,
                                cta = cta,
                                label = viewMoreTitleFallback(
                                    ctaInfo.viewMoreTitle,
                                    label,
                                ),
                                backgroundColor = position,
                            ),
                        )
                    }
                    if (labelDisplay) {
                        add(
                            index = 0,
                            element = HomeLabel(
                                title = label,
                                backgroundColor = position,
                                isNavigable = isNavigable,
                                showReorderButton = showReorderButton,
                            ),
                        )
                    }
                }
            }
        }

        /**
         * Listen reuses the landing layout unchanged. showReorderButton is not passed on, so its
         * default of false reaches the HomeLabel.
         */
        fun toDefaultListenItems(
            component: Component,
            label: String?,
            labelDisplay: Boolean,
            stories: List<Story>,
            ctaInfo: CtaInfo,
            position: Int,
            isNavigable: Boolean,
        ): List<FeedItem> {
            return toDefaultLandingItems(
                component = component,
                label = label,
                labelDisplay = labelDisplay,
                stories = stories,
                ctaInfo = ctaInfo,
                position = position,
                isNavigable = isNavigable,
            )
        }

        fun toDefaultWatchItems(
            component: Component,
            label: String?,
            labelDisplay: Boolean,
            stories: List<Story>,
            ctaInfo: CtaInfo,
            position: Int,
            color: Int,
            size: TextSize?,
            isNavigable: Boolean,
            showReorderButton: Boolean = false,
        ): List<FeedItem> {
            return mutableListOf<FeedItem>().apply {
                // The first story is always featured, whatever its image. Later stories with a
                // null or empty imageUrl become a NormalStory, and the rest become a
                // ThumbnailStory. Example: A (image), B (no image), C (image) give FeaturedStory
                // A, NormalStory B, ThumbnailStory C.
                stories.forEachIndexed { i, story ->
                    val item = when {
                        i == 0 -> {
                            FeaturedStory(
                                story = story,
                                backgroundColor = position,
                                textColor = color,
                            )
                        }
                        story.imageUrl.isNullOrEmpty() -> {
                            NormalStory(
                                story = story,
                                backgroundColor = position,
                                showDivider = true,
                                textColor = color,
                            )
                        }
                        else -> {
                            ThumbnailStory(
                                story = story,
                                backgroundColor = position,
                                showDivider = true,
                                textColor = color,
                            )
                        }
                    }
                    add(item)
                }
                // This checks the rows just added, which exist exactly when stories is non-empty.
                // An empty story list therefore yields no button and no label.
                if (isNotEmpty()) {
                    ctaInfo.getCta()?.let { cta ->
                        add(
                            MoreButton(
                                component = component,
                                cta = cta,
                                label = viewMoreTitleFallback(
                                    ctaInfo.viewMoreTitle,
                                    label,
                                ),
                                backgroundColor = position,
                            ),
                        )
                    }
                    // In the watch layout the label also takes the text colour, so it matches the
                    // story rows.
                    if (labelDisplay) {
                        add(
                            index = 0,
                            element = HomeLabel(
                                title = label,
                                backgroundColor = position,
                                textColor = color,
                                isNavigable = isNavigable,
                                showReorderButton = showReorderButton,
                            ),
                        )
                    }
                }
            }
        }
    }

    override fun toLandingItems(position: Int, color: Int): List<FeedItem> {
        return toDefaultLandingItems(
            component = this,
            label = label,
            labelDisplay = labelDisplay,
            stories = stories,
            ctaInfo = ctaInfo,
            position = position,
            isNavigable = isNavigable,
        )
    }

    override fun toListenItems(position: Int): List<FeedItem> {
        return toDefaultListenItems(
            component = this,
            label = label,
            labelDisplay = labelDisplay,
            stories = stories,
            ctaInfo = ctaInfo,
            position = position,
            isNavigable = isNavigable,
        )
    }

    /**
     * Only the watch path forwards this component's showReorderButton. The landing and listen
     * overrides leave the builders' default of false.
     */
    override fun toWatchItems(position: Int, color: Int, size: TextSize?): List<FeedItem> {
        return toDefaultWatchItems(
            component = this,
            label = label,
            labelDisplay = labelDisplay,
            stories = stories,
            ctaInfo = ctaInfo,
            position = position,
            color = color,
            size = size,
            isNavigable = isNavigable,
            showReorderButton = showReorderButton,
        )
    }
}
