package com.zennoren.content.model

import app.videodetails.items.VideoDetailsItem

/**
 * Video component without any video details items.
 *
 * @property id of video component
 * @property label headline of video section
 *
 */
data class EmptyVideoComponent(
    override val id: String,
    val label: String?
) : VideoComponent {

    /**
     * Always empty, so this component adds no rows whatever the position.
     */
    override fun toVideoDetailsItems(componentPosition: Int): List<VideoDetailsItem> {
        return emptyList()
    }
}
