/*
 * Builds feed rows for one taxonomy listing in three modes: landing and watch rows are delegated
 * to DefaultStoryListingComponent, while listen rows are assembled here as a featured story
 * followed by a carousel of the rest. A label row and a more button wrap the listen rows when they
 * are enabled.
 */
package com.zennoren.content.model

import androidx.annotation.Keep
import com.zennoren.settings.model.TextSize
import app.feed.items.FeedItem
import app.feed.items.HomeLabel
import app.feed.items.ListenTaxonomyCarousel
import app.feed.items.ListenTaxonomyFeaturedStory
import app.feed.items.MoreButton

@Keep
class TaxonomyListingFeaturedCarouselComponent(
    id: String,
    originalId: String,
    label: String?,
    labelDisplay: Boolean,
    stories: List<Story>,
    backgroundColor: Int,
    val ctaInfo: CtaInfo,
    private val isNavigable: Boolean,
    themeColor: String?,
    personalisationId:String
) : StoryListComponent(id, originalId, label, labelDisplay, stories, backgroundColor,themeColor,personalisationId) {

    override fun toLandingItems(position: Int, size: Int): List<FeedItem> {
        return DefaultStoryListingComponent.toDefaultLandingItems(
            this,
            label, labelDisplay, stories, ctaInfo,
            position, isNavigable
        )
    }

    override fun toWatchItems(position: Int, size: Int, textSize: TextSize?): List<FeedItem> {
        return DefaultStoryListingComponent.toDefaultWatchItems(
            this,
            label, labelDisplay, stories, ctaInfo,
            position, size, textSize, isNavigable, showReorderButton
        )
    }

    override fun toListenItems(position: Int): List<FeedItem> {
        // No stories means no rows at all, so neither the label nor the more button appears.
        if (stories.isEmpty()) {
            return emptyList()
        }
        val items = ArrayList<FeedItem>()
        // The featured item receives the whole list, not only the first story.
        items.add(ListenTaxonomyFeaturedStory(stories, position))
        // Every story after the featured first one goes into the carousel
        val mostPopularStories = stories.drop(1)
        if (mostPopularStories.isNotEmpty()) {
            items.add(ListenTaxonomyCarousel(mostPopularStories, position))
        }
        if (items.isNotEmpty()) {
            // Inserting at index 0 puts the label above the story rows; with four stories, a shown
            // label and a CTA, the result is label, featured story, carousel of three, more
            // button.
            if (labelDisplay) {
                items.add(
                    0,
                    HomeLabel(
                        label,
                        position,
                        isNavigable = isNavigable,
                        showReorderButton = showReorderButton
                    )
                )
            }
            // The more button appears only when a CTA is present, and it is appended last.
            ctaInfo.cta?.let { CTAName ->
                items.add(
                    MoreButton(
                        this,
                        CTAName,
                        label = ctaInfo.viewMoreTitle.viewMoreTitleFallback(label),
                        position
                    )
                )
            }
        }
        return items
    }
}
