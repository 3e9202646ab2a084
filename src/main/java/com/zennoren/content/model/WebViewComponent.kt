/*
 * WatchComponent subclass that produces no feed items: toLandingItems is inherited and returns an
 * empty list, and toWatchItems also returns an empty list whatever position, display order or text
 * size it gets.
 */
package com.zennoren.content.model

import com.zennoren.settings.model.TextSize
import app.feed.items.FeedItem

class WebViewComponent(
    override val id: String,
    override val originalId: String,
    override val label: String?,
    override val labelDisplay: Boolean,
    override val backgroundColor: Int,
    themeColor: String?,
    personalisationId: String,
) : WatchComponent(
    id,
    originalId,
    label,
    labelDisplay,
    backgroundColor,
    themeColor,
    personalisationId,
) {

    override fun toWatchItems(
        position: Int,
        displayOrder: Int,
        textSize: TextSize?
    ) = emptyList<FeedItem>()
}
