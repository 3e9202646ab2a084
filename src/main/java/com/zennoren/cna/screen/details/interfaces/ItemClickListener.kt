/*
 * Click callback that takes any item; onKeyEventLeft does nothing unless overridden.
 */
package com.zennoren.cna.screen.details.interfaces

interface ItemClickListener {
    fun itemClicked(item:Any)
    fun onKeyEventLeft() {}

}
