/*
 * Models the game-menu click event; its property map holds the game series id and name.
 */
package com.zennoren.analytics

data class GameMenuClick(
    override val eventName: String = "game_menu_click",
    val gameSeriesId: String,
    val gameSeriesName: String
) : DefaultMixpanelEvent {
    override fun eventProperties(): Map<String, Any> =
        mapOf("game_series_id" to gameSeriesId, "game_series_name" to gameSeriesName)
}
