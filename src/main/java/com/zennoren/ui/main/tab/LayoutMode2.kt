/*
 * A closed set of two layout choices, List or Grid, so `when` checks can be exhaustive.
 */
package com.zennoren.ui.main.tab

sealed class LayoutMode {
    data object List : LayoutMode()
    data object Grid : LayoutMode()
}
