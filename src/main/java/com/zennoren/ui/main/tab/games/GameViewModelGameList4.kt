/*
 * Bundles a game response with the chosen text size into one pair, in that order.
 */
package com.zennoren.ui.main.tab.games

import com.zennoren.content.network.response.GameResponse
import com.zennoren.settings.model.TextSize

internal fun gameList4(gameResponse: GameResponse, textSize: TextSize): Pair<GameResponse, TextSize> =
    Pair(gameResponse, textSize)
