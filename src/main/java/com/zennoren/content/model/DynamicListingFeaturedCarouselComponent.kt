/*
 * Builds listen-feed and watch-feed rows for a story carousel that is fed from a dynamic listing.
 * Each method adds its main story row first. It then puts the optional label at index 0 and
 * appends an optional "more" button at the end, so the order is label, stories, button. The button
 * appears only when ctaInfo has a cta. Its title is chosen by viewMoreTitleFallback from the cta's
 * own title and the component label.
 */
package com.zennoren.content.model

import app.feed.items.CarouselItem
import app.feed.items.FeedItem
import app.feed.items.HomeLabel
import app.feed.items.MoreButton
import app.feed.items.WatchFeaturedDirectionStory
import com.zennoren.settings.model.TextSize

class DynamicListingFeaturedCarouselComponent(
    id: String,
    originalId: String,
    label: String?,
    labelDisplay: Boolean,
    stories: List<Story>,
    backgroundColor: Int,
    public val ctaInfo: CtaInfo,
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

    /**
     * There is no empty-stories guard here, so an empty list still produces a carousel row.
     */
    override fun toListenItems(componentPosition: Int): List<FeedItem> {
        val listenItems = mutableListOf<FeedItem>()
        listenItems.add(CarouselItem(stories, componentPosition, false))
        if (listenItems.isNotEmpty()) {
            // Inserting at index 0 places the label above the carousel, which was already added.
            if (labelDisplay) listenItems.add(0, HomeLabel(label, componentPosition, isNavigable = isNavigable))
            ctaInfo.cta?.let {
                // The button is appended last. Its title comes from viewMoreTitleFallback, given
                // ctaInfo.viewMoreTitle and the label.
                listenItems.add(MoreButton(this, it, viewMoreTitleFallback(ctaInfo.viewMoreTitle, label), componentPosition))
            }
        }
        return listenItems
    }

    override fun toWatchItems(
        clusterPosition: Int,
        componentPosition: Int,
        headlineTextSize: TextSize?
    ): List<FeedItem> {
        // With no stories, the watch feed gets nothing: no label and no button.
        if (stories.isEmpty()) {
            return emptyList()
        }
        val watchItems = mutableListOf<FeedItem>()
        watchItems.add(WatchFeaturedDirectionStory(stories, clusterPosition))
        if (watchItems.isNotEmpty()) {
            // This label also receives componentPosition, unlike the listen version.
            if (labelDisplay) watchItems.add(
                0,
                HomeLabel(label, clusterPosition, componentPosition, isNavigable)
            )
            ctaInfo.cta?.let {
                watchItems.add(MoreButton(this, it, viewMoreTitleFallback(ctaInfo.viewMoreTitle, label), clusterPosition))
            }
        }
        return watchItems
    }

}
