/*
 * Turns a labelled title section into feed items for two feed styles. The listen path yields at
 * most one Header and passes the navigable flag into it. The watch path always yields exactly one
 * TitleItem that wraps this component.
 */
package com.zennoren.content.model

import com.zennoren.content.network.response.LandingResponse
import com.zennoren.settings.model.TextSize
import app.feed.items.FeedItem
import app.feed.items.Header
import app.feed.items.TitleItem

class TitleComponent(
    override val id: String,
    override val originalId: String,
    override val label: String?,
    override val labelDisplay: Boolean,
    override val backgroundColor: Int,
    val isNavigable: Boolean,
    extraId: String?,
    val templateType: LandingResponse.SelectedLayout,
    personalisationId: String
) : WatchComponent(id, originalId, label, labelDisplay, backgroundColor, extraId, personalisationId) {

    override fun toListenItems(position: Int): List<FeedItem> {
        // When labelDisplay is false, or the label is null or empty, the result is an empty list,
        // so no header is added.
        return if (labelDisplay && !label.isNullOrEmpty()) listOf(
            Header(
                label,
                position,
                this.isNavigable
            )
        ) else emptyList()
    }

    override fun toWatchItems(index: Int, position: Int, size: TextSize?): List<FeedItem> {
        // The size argument is not used here.
        return listOf(TitleItem(this, position, index))
    }
}
