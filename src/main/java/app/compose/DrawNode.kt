package app.compose

import androidx.compose.ui.Modifier

/**
 * Modifier element that draws with the scope passed to draw.
 */
interface DrawNode : Modifier.Element {
    fun draw(drawScope: x1.c_2)
}
