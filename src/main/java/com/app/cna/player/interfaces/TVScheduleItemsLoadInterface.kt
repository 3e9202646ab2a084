/*
 * Declares callbacks for when TV schedule items are loading and when they have loaded.
 */
package com.app.cna.player.interfaces

interface TVScheduleItemsLoadInterface {
    fun onItemsLoaded()
    fun onLoading()
}
