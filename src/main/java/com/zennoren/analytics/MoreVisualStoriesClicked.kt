/*
 * Records a tap on more visual stories and passes the optional label as the only property.
 */
package com.zennoren.analytics

data class MoreVisualStoriesClicked(
    override val eventName: String = "more_visual_stories_clicked"
    , val moreStoriesClicked: String? = ""
): DefaultMixpanelEvent {
    override fun eventProperties(): Map<String, Any?> {
        return mapOf(
            "more_visual_stories_clicked" to moreStoriesClicked
        )
    }
}
