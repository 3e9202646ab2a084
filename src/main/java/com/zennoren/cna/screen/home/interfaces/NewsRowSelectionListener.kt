/*
 * Callbacks a host implements so home rows can report selection, banner data, menu state and rail
 * loading; only the watch callback suspends, so it needs a coroutine.
 */
package com.zennoren.cna.screen.home.interfaces

import com.zennoren.cna.screen.home.domain.entities.Data

interface NewsRowSelectionListener {
    fun onNewsRowSelected(isOtherRowSelected: Boolean)
    fun onTopBannerDataSelect(data: Data)
    fun isLeftMenuOpen():Boolean
    fun onMyListViewMoreClicked()
    fun onRailsLoaded()
    suspend fun onWatchButtonLeftClick()
}
