/*
 * Builds taxonomy feed rows for both the landing and watch feeds from the inherited story list,
 * with an optional discover label ahead of a single taxonomy row.
 */
package com.zennoren.content.model

import androidx.annotation.Keep
import com.zennoren.settings.model.TextSize
import app.feed.items.DiscoverLabel
import app.feed.items.FeedItem
import app.feed.items.TaxonomyItem

@Keep
class TaxonomyComponent(
    id: String,
    originalId: String,
    label: String?,
    labelDisplay: Boolean,
    stories: List<Story>,
    backgroundColor: Int,
    private val isNavigable: Boolean,
    themeColor: String?,
    personalisationId:String
) : StoryListComponent(id, originalId, label, labelDisplay, stories, backgroundColor,themeColor,personalisationId) {

    override fun toLandingItems(position: Int, size: Int): List<FeedItem> {
        val items = ArrayList<FeedItem>()
        if (labelDisplay) {
            // The landing label gets a null size, whereas the watch label below receives the size
            // argument.
            items.add(DiscoverLabel(label, position, null, isNavigable))
        }
        // This row is added even when stories is empty, so at least one row is always returned.
        items.add(TaxonomyItem(stories, position))
        return items
    }

    override fun toWatchItems(position: Int, size: Int, textSize: TextSize?): List<FeedItem> {
        val items = ArrayList<FeedItem>()
        if (labelDisplay) {
            items.add(DiscoverLabel(label, position, size, isNavigable))
        }
        items.add(TaxonomyItem(stories, position))
        return items
    }

}
