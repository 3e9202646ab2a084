/*
 * A closed choice of exactly two layouts: list or grid.
 */
package com.zennoren.ui.main.tab

sealed class LayoutMode3 {
    data object List : LayoutMode3()
    data object Grid : LayoutMode3()
}
