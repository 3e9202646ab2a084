/*
 * Holds the handle color and the background color for drawing selections.
 */
package selection

import androidx.compose.ui.graphics.Color

data class SelectionColors(
    val selectionHandleColor: Color,
    val selectionBackgroundColor: Color,
)
