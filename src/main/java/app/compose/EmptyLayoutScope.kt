/*
 * Fallback LayoutContext with left-to-right direction, used by DrawContext before a real scope is
 * set.
 */
package app.compose

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

object EmptyLayoutScope : LayoutContext {
    override val size: Long = Size.b.a()
    override val layoutDirection: LayoutDirection = LayoutDirection.Ltr
    override val density: Density = l3.f_2.a(1f, 1f)
}
