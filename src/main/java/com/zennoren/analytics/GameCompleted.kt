/*
 * Models the game-completion event: the constructor takes game, timing and streak values, and
 * eventProperties turns them into a key-value map that always has the six game fields and adds the
 * five streak fields only when isLoggedIn is true.
 */
package com.zennoren.analytics

data class GameCompleted(
    override val eventName: String = "game_completed",
    val gameSeriesId: String,
    val gameSeriesName: String,
    val gameTitle: String,
    val gameRecency: String,
    val gameDate: String,
    val gameTimeSpent: Int,
    val streakCount: Int,
    val badgeUnlocked: String,
    val freezeCount: Int,
    val freezeEarned: Boolean,
    val maxStreak: Int,
    val isLoggedIn: Boolean = false
) : DefaultMixpanelEvent {
    override fun eventProperties(): Map<String, Any> =
        buildMap {
            put("game_series_id", gameSeriesId)
            put("game_series_name", gameSeriesName)
            put("game_title", gameTitle)
            put("game_recency", gameRecency)
            put("game_date", gameDate)
            put("game_time_spent", gameTimeSpent)

            // Streak-related properties are only reported for logged-in users
            if (isLoggedIn) {
                // isLoggedIn defaults to false, so unless a caller sets it these keys are left out
                // of the map entirely rather than sent as zero or empty values.
                put("streak_count", streakCount)
                put("badge_unlocked", badgeUnlocked)
                put("freeze_count", freezeCount)
                put("freeze_earned", freezeEarned)
                put("max_streak", maxStreak)
            }
        }
}
