/*
 * Turns a story carousel component into video page items: a carousel item, preceded by a label
 * when labelDisplay is set, with both coloured by the index.
 */
package com.zennoren.content.model

import app.videodetails.items.VideoDetailsCarouselListingItem
import app.videodetails.items.VideoDetailsItem
import app.videodetails.items.VideoDetailsLabel

data class VideoCarouselListingComponent(
    override val id: String,
    val label: String?,
    val labelDisplay: Boolean,
    val stories: List<Story>,
) : VideoComponent {
    override fun toVideoDetailsItems(index: Int): List<VideoDetailsItem> {
        val items = arrayListOf<VideoDetailsItem>()
        items.add(VideoDetailsCarouselListingItem(stories = stories, backgroundColor = index))
        // Inserting at position 0 keeps the label above the carousel, so labelDisplay true gives
        // [label, carousel] and false gives [carousel].
        if (items.isNotEmpty() && labelDisplay) {
            items.add(
                index = 0,
                element = VideoDetailsLabel(
                    title = label,
                    backgroundColor = index,
                ),
            )
        }
        return items
    }
}
