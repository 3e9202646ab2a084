/*
 * Records a click on view answers for a game series as an analytics event carrying the series id
 * and name.
 */
package com.zennoren.analytics

data class GameViewAnswersClicked(
  override val eventName: String = "game_view_answers_clicked",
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
