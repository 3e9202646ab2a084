package com.zennoren.analytics.domain

/**
 * Maps a login request code to its entry-source string; null or any unlisted code gives "others".
 */
fun toCnaLoginEntrySource(code: Int?) =
    when (code) {
        // LOGIN from settings
        6 -> CnaLoginEntrySource.SETTINGS
        // LOGIN from bookmarking
        1 -> CnaLoginEntrySource.BOOKMARK
        // LOGIN from saving My Feed preferences
        7 -> CnaLoginEntrySource.MYFEED_SAVEPREFERENCE

        22 -> CnaLoginEntrySource.GAMES_PLAY
        23 -> CnaLoginEntrySource.GAMES_COMPLETION
        21 -> CnaLoginEntrySource.GAMES_LANDING

        // For LOGIN from all other sources
        else -> CnaLoginEntrySource.OTHERS
    }.entrySource
