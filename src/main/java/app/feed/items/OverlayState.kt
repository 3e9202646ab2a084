/*
 * Keeps visibility and tint as Compose state so readers recompose on change; extra and onClick are
 * plain fields and trigger no recomposition.
 */
package app.feed.items

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

class OverlayState {
    val visible = mutableStateOf(false)
    val tint = mutableStateOf(Color.Unspecified)

    var extra: Any? = null
    var onClick: () -> Unit = {}

}
