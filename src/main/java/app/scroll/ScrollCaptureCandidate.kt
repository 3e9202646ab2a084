package app.scroll

import androidx.compose.ui.semantics.SemanticsNode
import l3.p_2
import m2.m_2

/**
 * depth is 1 for the outermost scrollable node and grows by one per scrollable ancestor.
 */
class ScrollCaptureCandidate(
    val node: SemanticsNode,
    val depth: Int,
    val viewportBoundsInWindow: p_2,
    val coordinates: m_2,
) {
    override fun toString(): String {
        return "ScrollCaptureCandidate(node=$node, depth=$depth, viewportBoundsInWindow=$viewportBoundsInWindow, coordinates=$coordinates)"
    }
}
