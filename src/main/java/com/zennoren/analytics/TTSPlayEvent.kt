/*
 * Mixpanel event for a tts playback, reporting the article section, the paragraph count and the
 * duration.
 */
package com.zennoren.analytics

import app.util.formatFloat

data class TTSPlayEvent(
    override val eventName: String = "tts_play",
    val articleSection: String?,
    val paraCount: Int?,
    val duration: Float
) : DefaultMixpanelEvent {

    override fun eventProperties(): Map<String, Any?> {
        // duration is sent through formatFloat(2), not as the raw Float.
        return mapOf(
            "article_section" to articleSection,
            "para_count" to paraCount,
            "duration" to duration.formatFloat(2)
        )
    }
}
