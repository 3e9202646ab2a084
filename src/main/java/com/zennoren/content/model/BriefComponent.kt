/*
 * A watch-tab component that renders as a single BriefItem built from itself, its index and the
 * page. Its constructor values override the WatchComponent properties and are also passed up to
 * WatchComponent.
 */
package com.zennoren.content.model

import app.feed.items.BriefItem
import app.feed.items.FeedItem
import com.zennoren.settings.model.TextSize

class BriefComponent(
    override val id: String,
    override val originalId: String,
    override val label: String?,
    override val labelDisplay: Boolean,
    override val backgroundColor: Int,
    themeColor: String?,
    personalisationId: String
) : WatchComponent(id, originalId, label, labelDisplay, backgroundColor, themeColor, personalisationId) {

    /**
     * Always returns exactly one item, whatever text size is requested.
     */
    override fun toWatchItems(page: Int, index: Int, newFontSize: TextSize?): List<FeedItem> {
        return listOf(BriefItem(this, index, page))
    }
}
