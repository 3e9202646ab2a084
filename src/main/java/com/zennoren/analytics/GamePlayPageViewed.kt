/*
 * Describes a view of a game's play page as an analytics event named game_playpage_viewed by
 * default, whose six string fields become properties under snake_case keys.
 */
package com.zennoren.analytics

data class GamePlayPageViewed(
  override val eventName: String = "game_playpage_viewed",
  val entrySource: String,
  val gameSeriesId: String,
  val gameDate: String,
  val gameTitle: String,
  val gameRecency: String,
  val gameSeriesName: String
) : DefaultMixpanelEvent {
  /**
   * Every value is a non-null String, so the map never holds null entries.
   */
  override fun eventProperties(): Map<String, Any> {
    return mapOf(
      "entry_source" to entrySource,
      "game_series_id" to gameSeriesId,
      "game_date" to gameDate,
      "game_title" to gameTitle,
      "game_recency" to gameRecency,
      "game_series_name" to gameSeriesName
    )
  }
}
