/*
 * Models the learn-page view event, which has a name but no properties.
 */
package com.zennoren.analytics

data class GameLearnPageViewed(
    override val eventName: String = "game_learnpage_viewed"
) : DefaultMixpanelEvent {
    override fun eventProperties(): Map<String, Any> = emptyMap()
}
