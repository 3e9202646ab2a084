/*
 * Records a view of the games landing page as an analytics event whose only property is the entry
 * source.
 */
package com.zennoren.analytics

data class GamesLandingViewed(
  override val eventName: String = "games_landing_viewed",
  val entrySource: String
) : DefaultMixpanelEvent {
  override fun eventProperties(): Map<String, Any> {
    return mapOf(
      "entry_source" to entrySource
    )
  }
}
