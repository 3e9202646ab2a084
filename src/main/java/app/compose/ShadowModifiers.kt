package app.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.unit.Dp
import graphics.e3_2
import graphics.o2_2

/**
 * Draws a shadow for the content of this [Modifier].
 *
 * @param elevation Shadow elevation.
 * @param shape Shadow shape.
 * @param clip Whether clipping is enabled.
 */
fun Modifier.applyShadow(
    elevation: Float,
    shape: e3_2 = androidx.compose.ui.graphics.n_2.a(),
    clip: Boolean = Dp.f(elevation, Dp.g(0)) > 0,
    ambientColor: Long = o2_2.a(),
    spotColor: Long = o2_2.a()
): Modifier {
    // clip defaults to the same elevation test, so zero elevation adds nothing unless clip is
    // passed as true.
    return if (Dp.f(elevation, Dp.g(0)) > 0 || clip) {
        this.then(
            ShadowGraphicsLayerElement(
                elevation,
                shape,
                clip,
                ambientColor,
                spotColor,
            ),
        )
    } else this
}
