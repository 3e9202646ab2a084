package selection

import androidx.compose.foundation.text.selection.e
import androidx.compose.ui.input.pointer.d_2
import platform.ViewConfiguration2

/**
 * Counts consecutive clicks so callers can tell single, double and triple clicks apart.
 */
internal class ClickCounter(private val viewConfiguration: ViewConfiguration2) {
    var clickCount = 0
    private var lastPointerChange: androidx.compose.ui.input.pointer.h_2? = null

    fun onPointerEvent(pointer: d_2) {
        val last = lastPointerChange
        // Only the first change of each event is considered.
        val change = pointer.c()[0]

        // Resets to 1 on the first event, after the timeout, or when e rejects the pair. Otherwise
        // it increments, e.g. 1, 2, 3 for a triple click.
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
     * Strict less-than: a gap exactly equal to the timeout starts a new count.
     */
    private fun isWithinDoubleTapTimeout(
        first: androidx.compose.ui.input.pointer.h_2,
        second: androidx.compose.ui.input.pointer.h_2,
    ) = second.o() - first.o() < viewConfiguration.doubleTapTimeoutMillis

    private fun isSelectionWithin(
        first: androidx.compose.ui.input.pointer.h_2,
        second: androidx.compose.ui.input.pointer.h_2,
    ) = e(
        viewConfiguration,
        first,
        second
    )
}
