/*
 * Declares click callbacks for a player's More and Add to Watchlist actions.
 */
package com.app.cna.player.interfaces

interface PlayerFragmentItemClickListeners {
    fun onClickMore(title : String, desc : String)
    fun onClickAddWatchList()
}
