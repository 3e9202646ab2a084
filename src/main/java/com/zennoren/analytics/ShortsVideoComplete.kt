/*
 * Records a finished short video with its title and category, either of which may be null.
 */
package com.zennoren.analytics

data class ShortsVideoComplete(override val eventName: String = "short_video_complete",
                        val videoTitle: String?,
                        val category: String?) : DefaultMixpanelEvent {
    override fun eventProperties() = mapOf(
            "video_title" to videoTitle,
            "category" to category)
}
