/*
 * Watch component that carries stories, a programme and a season id but adds no rows to the watch
 * feed. toWatchItems returns an empty list for any colours or text size.
 */
package com.zennoren.content.model

import app.feed.items.FeedItem
import com.zennoren.settings.model.TextSize

class LatestEpisodeComponent(
    override val id: String,
    override val originalId: String,
    override val label: String?,
    override val labelDisplay: Boolean,
    override val backgroundColor: Int,
    val stories: List<Story> = emptyList(),
    val programme: ComponentProgramme?,
    val seasonId: String?,
    secondaryId: String?,
    personalisationId: String
) : WatchComponent(
    id = id,
    originalId = originalId,
    label = label,
    labelDisplay = labelDisplay,
    backgroundColor = backgroundColor,
    themeColor = secondaryId,
    personalisationId = personalisationId,
) {
    /**
     * Ignores every argument; each call returns a new empty list.
     */
    override fun toWatchItems(backgroundColor: Int, textColor: Int, size: TextSize?): List<FeedItem> {
        return listOf()
    }
}
