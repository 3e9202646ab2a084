/*
 * Turns a component's advertisements into feed content. Each of the two conversions returns
 * exactly one AdItem carrying the label, the ads and the label-display flag. An ads component
 * therefore always fills a single feed slot, whether its ads list is null, empty or full.
 */
package com.zennoren.content.model

import com.zennoren.settings.model.TextSize
import app.feed.items.AdItem
import app.feed.items.FeedItem

class AdsComponent(
    override val id: String,
    override val originalId: String,
    override val label: String?,
    override val labelDisplay: Boolean,
    override val backgroundColor: Int,
    val ads: List<Advertisement>?,
    override val themeColor: String?,
    override val personalisationId: String,
) : Component {

    override fun toLandingItems(position: Int, omitCollectionWidth: Int): List<FeedItem> {
        return listOf(
            AdItem(
                label = label,
                ads = ads,
                labelDisplay = labelDisplay,
                backgroundColor = position,
            )
        )
    }

    /**
     * Builds the same single item as the landing conversion, but marks it as a watched item.
     */
    override fun toWatchItems(position: Int, omitVideoWidth: Int, textSize: TextSize?): List<FeedItem> {
        return listOf(
            AdItem(
                label = label,
                ads = ads,
                labelDisplay = labelDisplay,
                backgroundColor = position,
                isWatchedItem = true
            )
        )
    }
}
