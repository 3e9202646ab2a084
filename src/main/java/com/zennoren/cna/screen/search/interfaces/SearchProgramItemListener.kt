/*
 * Click and focus callbacks for a programme hit; programmeSelectedView defaults to doing nothing,
 * so overriding it is optional.
 */
package com.zennoren.cna.screen.search.interfaces

import android.view.View
import com.zennoren.cna.screen.search.entities.ProgramAlgoliaEntity

interface SearchProgramItemListener {
    fun searchProgramItemClicked(item: ProgramAlgoliaEntity)
    fun searchProgramItemFocused(isFocused: Boolean)
    fun programmeSelectedView(view: View) {}
}
