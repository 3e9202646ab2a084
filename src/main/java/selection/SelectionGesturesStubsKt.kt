package selection

import androidx.compose.ui.input.pointer.PointerEvent

/** Never treats a pointer event as a selection gesture. */
internal fun PointerEvent.isSelectionGesture(): Boolean {
    return false
}
