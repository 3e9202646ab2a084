package com.zennoren.cna.screen.details.dialog.seasonDialog

/**
 * Interface for Click event
 */
interface SelectedSeasonListener {
    /**
     * Interface method of click listener
     * @param item the clicked item
     */
    fun selectedSeasonClickListener(item: Any)
}
