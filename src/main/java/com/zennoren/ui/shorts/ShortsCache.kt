/*
 * Keeps short-video items keyed by id, built from Brightcove media in insertion order.
 */
package com.zennoren.ui.shorts

import shortitem.ShortItem
import com.zennoren.content.model.VideoMedia

/**
 * With accessOrder false the map keeps insertion order; capacity is only the initial size.
 */
class ShortsCache(private val capacity: Int = 60) : LinkedHashMap<String, ShortItem>(capacity, .75f, false) {

    fun addMedia(inputList: List<VideoMedia.BrightCoveMedia>) {
        inputList.forEach {
            if (it.videoId != null && it.id != null) {
                // Media missing videoId or id is skipped. A repeated id replaces the value but
                // keeps its original position.
                put(it.id, ShortItem(id = it.id,  mediaUrl = it.shareUrl, title = it.title, media = it))
            }
        }
    }

}
