/*
 * Models the click on the completion screen's more-games button and reports the game series id and
 * name as properties.
 */
package com.zennoren.analytics

data class GameCompletionMoreGamesClicked(
    override val eventName: String = "game_completion_moregames_clicked",
    val gameSeriesId: String,
    val gameSeriesName: String
) : DefaultMixpanelEvent {
    override fun eventProperties(): Map<String, Any> =
        mapOf("game_series_id" to gameSeriesId, "game_series_name" to gameSeriesName)
}
