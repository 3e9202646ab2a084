/*
 * Login entry points; toCnaLoginEntrySource maps numeric codes onto these and returns their
 * entrySource string.
 */
package com.zennoren.analytics.domain

enum class CnaLoginEntrySource(val entrySource: String) {
    SETTINGS("settings"),
    BOOKMARK("bookmark"),
    MYFEED_SAVEPREFERENCE("myfeed_savepreference"),
    GAMES_LANDING("gameslanding"),
    GAMES_PLAY("gamesplay"),
    GAMES_COMPLETION("gamescompletion"),
    OTHERS("others"),
}
