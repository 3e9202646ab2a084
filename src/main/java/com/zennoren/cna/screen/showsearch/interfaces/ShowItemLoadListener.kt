/*
 * Callback signalling that the show items have finished loading.
 */
package com.zennoren.cna.screen.showsearch.interfaces

interface ShowItemLoadListener {

    fun onShowsItemsLoaded()

}
