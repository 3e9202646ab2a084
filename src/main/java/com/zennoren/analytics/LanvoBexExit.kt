/*
 * Reports a visual story exit with the story count and the time spent formatted as text.
 */
package com.zennoren.analytics

data class LanvoBexExit(
    override val eventName: String = "visual_story_exit",
    val totalStories: Int,
    val timeSpent: Long
) : DefaultMixpanelEvent {
    override fun eventProperties(): Map<String, Any> {
        val mins = 60L
        // 125 seconds becomes "2 min, 5 sec".
        val timeFormatted = "${(timeSpent / mins)} min, ${timeSpent % mins} sec"
        return mapOf(
            "total_stories" to totalStories,
            "time_spent" to timeFormatted
        )
    }
}
