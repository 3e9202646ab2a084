/*
 * A watch component that carries a selected layout template type but adds no items to the feed:
 * toWatchItems always returns an empty list.
 */
package com.zennoren.content.model

import app.feed.items.FeedItem
import com.zennoren.content.network.response.LandingResponse
import com.zennoren.settings.model.TextSize

class UUIDComponent(
    override val id: String,
    override val originalId: String,
    override val label: String?,
    override val labelDisplay: Boolean,
    override val backgroundColor: Int,
    subtitle: String?,
    val templateType: LandingResponse.SelectedLayout,
    override val personalisationId:String
) : WatchComponent(id, originalId, label, labelDisplay, backgroundColor, subtitle, personalisationId) {
    override fun toWatchItems(position: Int, componentCount: Int, textSize: TextSize?): List<FeedItem> = emptyList()
}
