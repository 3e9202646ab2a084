/*
 * Holds one scrollable semantics node found by collectCandidates, along with its nesting depth,
 * its viewport bounds in window coordinates and its layout coordinates; toString prints all four.
 */
package app.scroll

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntRect

class ScrollCaptureCandidate(
    val node: SemanticsNode,
    val depth: Int,
    val viewportBoundsInWindow: IntRect,
    val coordinates: LayoutCoordinates,
) {
    override fun toString(): String {
        return "ScrollCaptureCandidate(node=$node, depth=$depth, viewportBoundsInWindow=$viewportBoundsInWindow, coordinates=$coordinates)"
    }
}
