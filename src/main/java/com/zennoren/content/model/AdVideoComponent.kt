/*
 * Wraps an optional advertisement, its label and a label-display flag as a video component that
 * adds nothing to the video details list.
 */
package com.zennoren.content.model

import app.videodetails.items.VideoDetailsItem

data class AdVideoComponent(
    override val id: String,
    val ads: Advertisement?,
    val label: String,
    val labelDisplay: Boolean,
) : VideoComponent {
    // Ad components contribute no video details items.
    override fun toVideoDetailsItems(watchedId: Int): List<VideoDetailsItem> {
        return listOf()
    }
}
