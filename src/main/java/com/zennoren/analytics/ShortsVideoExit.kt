/*
 * Records leaving short videos, with the video count and a readable time spent.
 */
package com.zennoren.analytics

data class ShortsVideoExit(override val eventName: String = "short_video_exit",
                        val videoCount: Int?,
                        val timeSpent: Long) : DefaultMixpanelEvent {
    override fun eventProperties() = mapOf(
            "video_count" to videoCount,
            "time_spent" to "${timeSpent / 60} min, ${timeSpent % 60} sec")
}
