package com.zennoren.content.model

import com.zennoren.settings.model.TextSize
import app.feed.items.FeedItem

class ProgramPlaylistComponent(
    override val id: String,
    override val originalId: String,
    override val label: String?,
    override val labelDisplay: Boolean,
    override val backgroundColor: Int,
    val seasons: List<Season>,
    val programId: String?,
    override val themeColor: String?,
    override val personalisationId: String,
) : Component {
    /**
     * Both feed conversions ignore start, count and size and always return an empty list, so this
     * component yields no feed items.
     */
    override fun toWatchItems(start: Int, count: Int, size: TextSize?)
            : List<FeedItem> = emptyList()

    override fun toLandingItems(start: Int, count: Int): List<FeedItem> = emptyList()
}
