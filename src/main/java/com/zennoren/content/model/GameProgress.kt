/*
 * String constants for the puzzle loaded and puzzle completed progress states.
 */
package com.zennoren.content.model

object GameProgress {
    const val PUZZLE_LOADED = "puzzleLoaded"
    const val PUZZLE_COMPLETED = "puzzleCompleted"
}
