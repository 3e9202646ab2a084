/*
 * A closed choice between a grid layout and a list layout.
 */
package com.zennoren.ui.main.tab

sealed class LayoutMode {
    data object Grid : LayoutMode()

    data object List : LayoutMode()
}
