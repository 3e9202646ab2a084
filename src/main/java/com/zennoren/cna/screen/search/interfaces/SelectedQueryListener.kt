/*
 * Declares one callback that takes a selected query item of any type.
 */
package com.zennoren.cna.screen.search.interfaces

interface SelectedQueryListener {

    fun onSelectedQueryItem(item: Any)
}
