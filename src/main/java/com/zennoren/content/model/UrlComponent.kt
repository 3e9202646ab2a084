/*
 * A watch component holding only the shared base fields; it adds nothing to the feed, because
 * toWatchItems always returns an empty list.
 */
package com.zennoren.content.model

import app.feed.items.FeedItem
import com.zennoren.settings.model.TextSize

class UrlComponent(
    override val id: String,
    override val originalId: String,
    override val label: String?,
    override val labelDisplay: Boolean,
    override val backgroundColor: Int,
    subtitle: String?,
    personalisationId:String
) : WatchComponent(id, originalId, label,labelDisplay,backgroundColor, subtitle,personalisationId = personalisationId) {


    override fun toWatchItems(position: Int, componentCount: Int, textSize: TextSize?): List<FeedItem> = emptyList()
}
