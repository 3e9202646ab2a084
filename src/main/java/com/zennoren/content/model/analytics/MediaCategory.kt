/*
 * Fixed media category labels; as const vals they are inlined into each caller at compile time.
 */
package com.zennoren.content.model.analytics

object MediaCategory {
    const val VIDEO = "Video"
    const val RADIO = "Radio"
    const val PHOTO = "Photo"
    const val PODCAST = "Podcast"
    const val TTS = "TTS"
}
