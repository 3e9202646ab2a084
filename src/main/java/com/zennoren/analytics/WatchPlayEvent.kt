/*
 * Reports a video play with episode details, follow state and the video status.
 */
package com.zennoren.analytics

import com.zennoren.analytics.domain.MixPanelKeys

data class WatchPlayEvent(
    override val eventName: String = "watch_play",
    val videoId: String,
    val episodeTitle: String?,
    val episodeNumber: String?,
    val videoStatus: MixPanelKeys.VideoStatus,
    val follow: Boolean,
    val pageName: String? = null
) : DefaultMixpanelEvent {
    override fun eventProperties(): Map<String, Any?> {
        // Only the video status's status value is sent; absent episode fields and page name stay
        // as null entries.
        return mapOf(
            "video_id" to videoId,
            "episode_title" to episodeTitle,
            "episode_number" to episodeNumber,
            "video_status" to videoStatus.status,
            "follow" to follow,
            "page_name" to pageName
        )
    }
}
