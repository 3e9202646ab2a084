/*
 * Defines key-event callbacks for rail items, plus a query for the selected rail position.
 */
package com.zennoren.cna.screen.home.interfaces

interface OnNewsRailsItemKeyEventListener {
    fun onKeyEventLeft()
    fun onKeyEventDown():Boolean
    fun onKeyEventUp()
    fun getSelectedRailsPosition():Int
}
