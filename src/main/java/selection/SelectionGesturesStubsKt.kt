package selection

import androidx.compose.ui.input.pointer.d_2

/** Never treats a pointer event as a selection gesture. */
internal fun d_2.isSelectionGesture(): Boolean {
    return false
}
