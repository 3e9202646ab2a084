/*
 * Size, density and layout direction that a node is drawn with.
 */
package app.compose

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

interface LayoutContext {
    val size: Long
    val density: Density
    val layoutDirection: LayoutDirection

}
