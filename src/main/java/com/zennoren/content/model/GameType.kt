/*
 * Daily and weekly game cadences, each carrying its lowercase string value.
 */
package com.zennoren.content.model

enum class GameType(val gameType: String) {
    DAILY(gameType = "daily"), WEEKLY(gameType = "weekly")
}
