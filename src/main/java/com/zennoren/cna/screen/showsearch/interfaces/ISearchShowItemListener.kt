/*
 * Callbacks for a chosen search query or a chosen show, given by tid.
 */
package com.zennoren.cna.screen.showsearch.interfaces

interface ISearchShowItemListener {
    fun onQueryItemSelect(query: String?)

    fun onShowItemSelect(tid: String?)
}
