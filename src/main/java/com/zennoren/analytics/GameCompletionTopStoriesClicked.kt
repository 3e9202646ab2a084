/*
 * Models a click on a completion-screen top-stories link; its one property holds the
 * call-to-action value passed in.
 */
package com.zennoren.analytics

data class GameCompletionTopStoriesClicked(
    override val eventName: String = "game_completion_topstories_clicked",
    val completionTopStoryCta: String
) : DefaultMixpanelEvent {
    override fun eventProperties(): Map<String, Any> =
        mapOf("completion_top_story_cta" to completionTopStoryCta)
}
