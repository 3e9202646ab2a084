/*
 * Defines a single callback reporting whether an item gained or lost focus.
 */
package com.zennoren.cna.screen.home.interfaces

interface OnItemFocusListener {
    fun onItemFocus(hasFocus: Boolean)
}
