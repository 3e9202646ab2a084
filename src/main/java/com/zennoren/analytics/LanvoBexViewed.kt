/*
 * Reports a visual story view; totalFrames has no default and must be passed, though it may be
 * null.
 */
package com.zennoren.analytics

data class LanvoBexViewed(
    override val eventName: String = "visual_story_viewed",
    val storyTitle: String? = null,
    val totalFrames: Int?
) : DefaultMixpanelEvent {

    override fun eventProperties(): Map<String, Any?> {
        return mapOf(
            "story_title" to storyTitle,
            "total_frames" to totalFrames
        )
    }
}
