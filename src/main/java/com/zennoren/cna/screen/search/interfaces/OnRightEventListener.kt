/*
 * Declares one callback for a right D-pad press.
 */
package com.zennoren.cna.screen.search.interfaces

interface OnRightEventListener {
    fun onRightDpadClicked()
}
