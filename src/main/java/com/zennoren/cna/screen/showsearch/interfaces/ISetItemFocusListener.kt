/*
 * Callback asking the listener to move focus to the keyboard.
 */
package com.zennoren.cna.screen.showsearch.interfaces

interface ISetItemFocusListener {

    fun onMoveKeyboardFocus()

}
