package app.feed.items

import androidx.compose.runtime.mutableStateOf
import graphics.h1_2

class OverlayState {
    /**
     * Compose state, so readers recompose when visible or tint change; starts hidden.
     */
    val visible = mutableStateOf(false)
    val tint = mutableStateOf(h1_2.b.e())

    var extra: Any? = null
    var onClick: () -> Unit = {}

}
