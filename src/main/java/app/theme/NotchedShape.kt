package app.theme

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * notchSize is measured from the right edge. A notchSize wider than the shape puts the top edge's
 * end at negative x.
 */
class NotchedShape(private val notchSize: Dp) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val height = size.height
        val width = size.width
        // Converted on each call because density is only known when the outline is requested, e.g.
        // 8.dp at density 2 gives 16px.
        val notchSizePx = with(density) { notchSize.toPx() } // Convert notch size from dp to pixels

        val path = Path().apply {
            // Start from the top-left corner
            moveTo(0f, 0f)
            // Draw the top edge up to where the slanted edge begins
            lineTo(width - notchSizePx, 0f)
            // Draw a diagonal line down to the bottom-right corner
            lineTo(width, height)
            // Draw back along the bottom edge to below the start of the slant
            lineTo(width - notchSizePx, height)
            // Draw a line to the bottom-left corner
            lineTo(0f, height)
            // Close the path to complete the shape
            close()
        }

        // Generic because the slanted edge can't be expressed as a Rectangle or Rounded outline.
        return Outline.Generic(path)
    }
}
