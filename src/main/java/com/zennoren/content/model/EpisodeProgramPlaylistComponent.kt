/*
 * Models a program playlist grouped into seasons, but it adds no rows to video details: it always
 * returns an empty list.
 */
package com.zennoren.content.model

import app.videodetails.items.VideoDetailsItem

data class EpisodeProgramPlaylistComponent(
    override val id: String,
    val label: String? = "Latest Episodes",
    val labelDisplay: Boolean,
    val seasons: List<Season>,
) : VideoComponent {

    override fun toVideoDetailsItems(position: Int): List<VideoDetailsItem> {
        return emptyList()
    }
}
