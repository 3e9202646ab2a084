package app.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Rotates the content around the Z axis by the given angle.
 */
inline fun Modifier.withTransparency(transparency: Float): Modifier {
    // An angle of exactly 0 returns the modifier unchanged, with no graphics layer.
    if (transparency == 0f) return this
    return this.graphicsLayer(rotationZ = transparency)
}
