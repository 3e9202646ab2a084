/*
 * Mixpanel event for a finished visual story, reporting title, frame count and completion time as
 * text.
 */
package com.zennoren.analytics

data class LanvoBexCompleted(
    override val eventName: String = "visual_story_completed",
    val storyTitle: String? = null,
    val totalFrames: Int?,
    val completionTime: Long
) : DefaultMixpanelEvent {

    override fun eventProperties(): Map<String, Any?> {
        // A completionTime of 125 is sent as "2 min, 5 sec".
        return mapOf(
            "story_title" to storyTitle,
            "total_frames" to totalFrames,
            "completion_time" to "${completionTime / 60} min, ${completionTime % 60} sec"
        )
    }
}
