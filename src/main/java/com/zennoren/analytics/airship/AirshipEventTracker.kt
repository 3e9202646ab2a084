/*
 * Builds and sends one Airship custom event, "played_game", from a game and an optional streak.
 * The class holds no state. Each call to triggerGamePlayedEvent builds a fresh event, fills seven
 * properties from the two inputs with fallbacks, and tracks it at once.
 */
package com.zennoren.analytics.airship

import com.zennoren.content.model.Game
import com.zennoren.content.model.Streak

import com.urbanairship.analytics.CustomEvent

class AirshipEventTracker() {

    object EventName {
        const val PLAYED_GAME = "played_game"
    }

    object EventProperty {
        const val STREAK_COUNT = "streak_count"
        const val GAME_NAME = "game_name"
        const val GAME_TYPE = "game_type"
        const val GAME_ID = "game_id"
        const val GAME_URL = "game_url"
        const val GAME_FREEZE_COUNT = "game_freeze_count"
        const val GAME_LONGEST_STREAK_COUNT = "game_longest_streak_count"
        const val DEFAULT_VALUE = ""
    }

    /**
     * Tracks the played_game event with the game details and the streak counts.
     */
    fun triggerGamePlayedEvent(game: Game, streak: Streak?) {
        // Every key is always sent. A null streak gives 0 for all three counts, and a null game
        // field gives the empty DEFAULT_VALUE. The game_id property is filled from gameSeries, and
        // game_name from getGameDetailTitle().
        CustomEvent.Builder(EventName.PLAYED_GAME)
            .addProperty(EventProperty.STREAK_COUNT, streak?.streakCount ?: 0)
            .addProperty(EventProperty.GAME_NAME, game.getGameDetailTitle() ?: EventProperty.DEFAULT_VALUE)
            .addProperty(EventProperty.GAME_TYPE, game.gameType ?: EventProperty.DEFAULT_VALUE)
            .addProperty(EventProperty.GAME_ID, game.gameSeries ?: EventProperty.DEFAULT_VALUE)
            .addProperty(EventProperty.GAME_URL, game.gameCta?.url ?: EventProperty.DEFAULT_VALUE)
            .addProperty(EventProperty.GAME_FREEZE_COUNT, streak?.freezeCount ?: 0)
            .addProperty(EventProperty.GAME_LONGEST_STREAK_COUNT, streak?.longestStreakCount ?: 0)
            .build()
            .track()
    }

}
