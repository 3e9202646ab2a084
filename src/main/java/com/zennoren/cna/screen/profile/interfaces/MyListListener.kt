/*
 * Declares four parameterless callbacks, for left and up events and two empty states.
 */
package com.zennoren.cna.screen.profile.interfaces

interface MyListListener {
    fun leftEventListener()
    fun upEventListneer()
    fun programEmptyListener()
    fun newsEmptyListener()
}
