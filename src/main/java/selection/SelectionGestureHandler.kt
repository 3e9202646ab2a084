/*
 * Callbacks for down, tap, long press, drag and release gestures. All except onRelease return a
 * Boolean.
 */
package selection

import androidx.compose.foundation.text.selection.c_2

internal interface SelectionGestureHandler {
    fun onTap(rawPosition: Long, selectable: c_2?): Boolean
    fun onDrag(position: Long, selectable: c_2, clickCount: Int): Boolean
    fun onRelease()
    fun onLongPress(rawPosition: Long): Boolean
    fun onDown(rawPosition: Long): Boolean
}
