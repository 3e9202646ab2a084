/*
 * Counts consecutive clicks from pointer events. Element 0 of each event's c() list is stored as
 * the comparison point for the next event. The count grows when the new change passes both the
 * timeout check against doubleTapTimeoutMillis and the e check with viewConfiguration.
 */
package selection

import androidx.compose.foundation.text.selection.e
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.platform.ViewConfiguration

internal class ClickCounter(private val viewConfiguration: ViewConfiguration) {
    var clickCount = 0
    private var lastPointerChange: PointerInputChange? = null

    fun onPointerEvent(pointer: PointerEvent) {
        val last = lastPointerChange
        val change = pointer.c()[0]

        // The first event, or any event that fails either test, restarts the count at 1; three
        // qualifying events in a row give 1, 2, 3.
        clickCount = if (last == null || !isWithinDoubleTapTimeout(last, change) ||
            !isSelectionWithin(last, change)
        ) {
            1
        } else {
            ++clickCount
        }

        lastPointerChange = change
    }

    /**
     * The difference of the two o() values must be strictly below doubleTapTimeoutMillis.
     */
    private fun isWithinDoubleTapTimeout(
        first: PointerInputChange,
        second: PointerInputChange,
    ) = second.o() - first.o() < viewConfiguration.doubleTapTimeoutMillis

    private fun isSelectionWithin(
        first: PointerInputChange,
        second: PointerInputChange,
    ) = e(
        viewConfiguration,
        first,
        second
    )
}
