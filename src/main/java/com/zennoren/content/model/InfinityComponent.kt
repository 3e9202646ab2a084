/*
 * Lays out a story list in one of three ways. On the landing page, the first two stories form a
 * featured section, the rest follow as plain or thumbnail rows, and a More button is added when a
 * CTA exists. The listen layout reuses the landing layout. The watch layout makes the first story
 * a feature thumbnail, inserts the label in front afterwards, and appends the More button only
 * when at least one story was added.
 */
package com.zennoren.content.model

import com.zennoren.settings.model.TextSize
import app.feed.items.FeedItem
import app.feed.items.HomeLabel
import app.feed.items.MoreButton
import app.feed.items.NormalStory
import app.feed.items.PrimaryFeaturedStorySection
import app.feed.items.ThumbnailStory
import app.feed.items.WatchFeatureThumbnailStory
import app.feed.items.WatchThumbnailStory

class InfinityComponent(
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
) : StoryListComponent(
    id = id,
    originalId = originalId,
    label = label,
    labelDisplay = labelDisplay,
    stories = stories,
    backgroundColor = backgroundColor,
    themeColor = themeColor,
    personalisationId = personalisationId
) {

    override fun toLandingItems(backgroundColor: Int, textColor: Int): List<FeedItem> {
        return buildList {
            // The first two stories form the featured section, the rest are listed below it
            val topStories = stories.take(2)
            val remainingStories = stories.drop(2)
            // With an empty story list, this returns emptyList() from toLandingItems itself,
            // because buildList is inline. No label or button is added in that case. With one
            // story, the featured section gets that story and nothing follows.
            val primaryStory = topStories.firstOrNull() ?: return emptyList()
            if (labelDisplay) add(
                HomeLabel(
                    title =  label, backgroundColor = backgroundColor,
                    isNavigable = isNavigable, showReorderButton = showReorderButton
                )
            )
            add(PrimaryFeaturedStorySection(primaryStory, topStories, backgroundColor))
            // The index passed to ThumbnailStory counts within remainingStories, not within
            // stories. For example, with five stories the third story is at index 0 here. A story
            // with a null or blank imageUrl becomes a NormalStory instead.
            remainingStories.forEachIndexed { index, story ->
                if (story.imageUrl.isNullOrBlank()) {
                    add(NormalStory(story, backgroundColor, true))
                } else {
                    add(ThumbnailStory(story, backgroundColor, true, null, index))
                }
            }
            ctaInfo.getCta()?.let { cta ->
                add(
                    MoreButton(
                        component = this@InfinityComponent, cta = cta,
                        label = ctaInfo.viewMoreTitle.viewMoreTitleFallback(label),
                        backgroundColor = backgroundColor
                    )
                )
            }
        }
    }

    /**
     * The listen layout is the landing layout, with text colour 0 passed and then ignored.
     */
    override fun toListenItems(backgroundColor: Int): List<FeedItem> {
        return toLandingItems(backgroundColor, 0)
    }

    override fun toWatchItems(backgroundColor: Int, textColor: Int, size: TextSize?): List<FeedItem> = buildList {
        // Here the index is the position in the full list. So the second story gets index 1, and
        // only index 0 becomes the feature thumbnail.
        stories.forEachIndexed { index, story ->
            if (index == 0) {
                add(WatchFeatureThumbnailStory(story, backgroundColor, false, textColor))
            } else {
                if (story.imageUrl.isNullOrBlank()) {
                    add(NormalStory(story, backgroundColor, true, textColor))
                } else {
                    add(WatchThumbnailStory(story, backgroundColor, true, textColor, index))
                }
            }
        }
        // The label is inserted at position 0 after the stories are placed, and the label and More
        // button are added only when there are stories. An empty stories list therefore gives an
        // empty result.
        if (isNotEmpty()) {
            if (labelDisplay) {
                add(0, HomeLabel(label, backgroundColor, textColor, isNavigable,showReorderButton))
            }
            ctaInfo.getCta()?.let { cta ->
                add(
                    MoreButton(
                        component = this@InfinityComponent, cta = cta,
                        label = ctaInfo.viewMoreTitle.viewMoreTitleFallback(label),
                        backgroundColor = backgroundColor
                    )
                )
            }
        }
    }
}
