/*
 * Records an engagement with a short video; the type is "share" unless the caller passes another.
 */
package com.zennoren.analytics

data class ShortsVideoEngagement(override val eventName: String = "short_video_engagement",
                        val engagementType: String? = "share") : DefaultMixpanelEvent {
    override fun eventProperties() = mapOf(
            "engagement_type" to engagementType)
}
