/*
 * Supplies the default selection colors through LocalSelectionColors: handles use the base color,
 * and the background uses that color with alpha 0.4.
 */
package selection

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.compositionLocalOf

val LocalSelectionColors = compositionLocalOf { DefaultSelectionColors }

val DefaultSelectionBackgroundColor = Color(0xFF4286F4)

val DefaultSelectionColors: SelectionColors = SelectionColors(
    selectionHandleColor = DefaultSelectionBackgroundColor,
    selectionBackgroundColor = DefaultSelectionBackgroundColor.copy(alpha = 0.4f)
)
