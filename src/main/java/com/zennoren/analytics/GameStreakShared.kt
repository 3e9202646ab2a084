/*
 * Records a streak share as an analytics event carrying the streak count and the share medium.
 */
package com.zennoren.analytics

data class GameStreakShared(
  override val eventName: String = "game_streak_shared",
  val streakCount: Int,
  val shareMedium: String
) : DefaultMixpanelEvent {
  /**
   * streakCount goes into the map as an Int, not as text.
   */
  override fun eventProperties(): Map<String, Any> {
    return mapOf(
      "streak_count" to streakCount,
      "share_medium" to shareMedium
    )
  }
}
