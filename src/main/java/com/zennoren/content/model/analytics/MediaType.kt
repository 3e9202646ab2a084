/*
 * Fixed labels for media kinds. mediaType is a free String and is not limited to these labels.
 */
package com.zennoren.content.model.analytics

object MediaType {
    const val VIDEO: String = "Video"
    const val PODCAST: String = "Podcast"
    const val LIVE: String = "Live"
    const val PHOTO: String = "Photo"
    const val RADIO: String = "Radio"
    const val TTS: String = "TTS"
}
