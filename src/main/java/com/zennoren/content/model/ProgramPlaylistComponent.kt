package com.zennoren.content.model

import com.zennoren.settings.model.TextSize
import app.feed.items.FeedItem
import app.feed.items.PodcastEpisodeRevampedItem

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
     * The watch conversion ignores start, count and size and yields no feed items. On a podcast's
     * page the playlist is one episode list of all its seasons' episodes (none without episodes).
     */
    override fun toWatchItems(start: Int, count: Int, size: TextSize?)
            : List<FeedItem> = emptyList()

    override fun toLandingItems(start: Int, count: Int): List<FeedItem> =
        seasons.flatMap { it.episodes }.takeIf { it.isNotEmpty() }
            ?.let { listOf(PodcastEpisodeRevampedItem(it, showDivider = false, backgroundColor = backgroundColor)) }
            .orEmpty()
}
