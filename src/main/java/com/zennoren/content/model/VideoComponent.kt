/*
 * Defines video page components that each expand into display items, plus a helper joining many
 * components' items.
 */
package com.zennoren.content.model

import app.videodetails.items.VideoDetailsItem

interface VideoComponent {
    val id: String
    fun toVideoDetailsItems(index: Int): List<VideoDetailsItem>

    companion object {
        fun List<VideoComponent>.toVideoDetailsItem(index: Int): List<VideoDetailsItem> {
            // Each component receives the same index, and flattening keeps component order.
            return map { component -> component.toVideoDetailsItems(index) }.flatten()
        }
    }
}
