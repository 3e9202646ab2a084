/*
 * Modifier element that can draw itself into a given DrawScope.
 */
package app.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

interface DrawNode : Modifier.Element {
    fun draw(drawScope: DrawScope)
}
