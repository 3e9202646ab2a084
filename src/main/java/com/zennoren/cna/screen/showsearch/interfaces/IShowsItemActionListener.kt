/*
 * Callbacks a screen implements to react to show rail actions and to report whether its left menu
 * is open.
 */
package com.zennoren.cna.screen.showsearch.interfaces

import com.zennoren.cna.screen.shows.domain.entities.Programme

interface IShowsItemActionListener {
    suspend fun onWatchButtonLeftClick()
    fun onViewAllShowsButtonClick(programme: Programme?=null)
    fun isLeftMenuOpen(): Boolean
    fun onShowRailsSelected(isShowRailsSelected:Boolean)

}
