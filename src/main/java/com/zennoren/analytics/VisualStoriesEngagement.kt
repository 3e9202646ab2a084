/*
 * Mixpanel event for a visual story engagement, sending one engagement_type property.
 */
package com.zennoren.analytics

/**
 * engagementType defaults to "share".
 */
data class VisualStoriesEngagement(
    override val eventName: String = "visual_story_engagement",
    val engagementType: String? = "share"
) : DefaultMixpanelEvent {

    override fun eventProperties(): Map<String, Any?> {
        return mapOf(
            "engagement_type" to engagementType
        )
    }
}
