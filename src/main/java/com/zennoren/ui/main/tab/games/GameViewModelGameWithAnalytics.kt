/*
 * Pairs analytics with the first game whose gameUrl equals its URL; null analytics, a null URL or
 * no match leaves the game null.
 */
package com.zennoren.ui.main.tab.games

import app.gameentry.GameAnalytics
import com.zennoren.content.model.Game

internal fun gameWithAnalytics(analytics: GameAnalytics?, games: List<Game>): Pair<Game?, GameAnalytics?> {
    val game = if (analytics != null) {
        analytics.gameUrl?.let { url ->
            games.find { it.gameUrl == url }
        }
    } else {
        null
    }

    return Pair(game, analytics)
}
