/*
 * Describes a visual story opening; a missing title, source or position is still sent as a
 * null-valued key.
 */
package com.zennoren.analytics

import com.zennoren.analytics.domain.MixPanelKeys

data class LanvoBexOpened(
    override val eventName: String = "visual_story_opened",
    val storyTitle: String? = null,
    val clickSource: MixPanelKeys.VisualStoriesClickSource? = null,
    val positionInCarousel: String? = null
) : DefaultMixpanelEvent {

    override fun eventProperties(): Map<String, Any?> {
        // Only the click source's type is sent, null when no source is set.
        return mapOf(
            "story_title" to storyTitle,
            "click_source" to clickSource?.type,
            "position_in_carousel" to positionInCarousel
        )
    }
}
