/*
 * Records a game card click as an analytics event named game_card_clicked, carrying the series id
 * and name under snake_case keys.
 */
package com.zennoren.analytics

data class GamesCardClicked(
  override val eventName: String = "game_card_clicked",
  val gameSeriesId: String,
  val gameSeriesName: String
) : DefaultMixpanelEvent {
  override fun eventProperties(): Map<String, Any> {
    return mapOf(
      "game_series_id" to gameSeriesId,
      "game_series_name" to gameSeriesName
    )
  }
}
