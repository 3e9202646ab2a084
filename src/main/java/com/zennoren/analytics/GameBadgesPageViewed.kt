/*
 * Models the badges-page view event; its property map holds the series id and name under
 * snake_case keys.
 */
package com.zennoren.analytics

data class GameBadgesPageViewed(
    override val eventName: String = "game_badgespage_viewed",
    val gameSeriesId: String,
    val gameSeriesName: String
) : DefaultMixpanelEvent {
    override fun eventProperties(): Map<String, Any> =
        mapOf("game_series_id" to gameSeriesId, "game_series_name" to gameSeriesName)
}
