package app.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Draws the content into a clipped layer that is rendered with the given alpha value.
 */
inline fun Modifier.withAlpha(alpha: Float): Modifier {
    // An alpha of exactly 1 returns the modifier unchanged, so no clipped layer is added.
    if (alpha == 1f) return this
    return this.graphicsLayer(alpha = alpha, clip = true)
}
