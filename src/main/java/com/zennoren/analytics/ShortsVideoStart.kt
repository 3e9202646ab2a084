/*
 * Mixpanel event sent when a short video starts, with its title, category and swipe direction.
 */
package com.zennoren.analytics

import com.zennoren.analytics.domain.MixPanelKeys

data class ShortsVideoStart(
    override val eventName: String = "short_video_start",
    val videoTitle: String?,
    val category: String?,
    val navigationType: MixPanelKeys.ShortVideoSwipeDirection? = null
) : DefaultMixpanelEvent {

    override fun eventProperties(): Map<String, Any?> {
        // navigation_type is the direction's type, or null when no direction is set.
        return mapOf(
            "video_title" to videoTitle,
            "category" to category,
            "navigation_type" to navigationType?.type
        )
    }
}
