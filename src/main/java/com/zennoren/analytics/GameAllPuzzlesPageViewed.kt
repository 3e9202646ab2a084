/*
 * Reports a view of a game series' all-puzzles page, identifying the series by both its id and its
 * name.
 */
package com.zennoren.analytics

data class GameAllPuzzlesPageViewed(
    override val eventName: String = "game_all_puzzlespage_viewed",
    val gameSeriesId: String,
    val gameSeriesName: String,
) : DefaultMixpanelEvent {

    override fun eventProperties(): Map<String, Any> = mapOf(
        "game_series_id" to gameSeriesId,
        "game_series_name" to gameSeriesName,
    )
}
