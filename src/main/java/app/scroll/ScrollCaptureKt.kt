/*
 * Finds scrollable semantics nodes below a root and reports each one with a nesting depth.
 * collectCandidates walks the children with a stack and drops some nodes together with their whole
 * subtree. It passes through non-scrollable nodes without changing the depth, and hands each
 * scrollable node to the callback before recursing into it. isScrollable requires both the
 * scroll-by action and a second semantics property, and getScrollByFunction and children are small
 * lookups on SemanticsNode.
 */
package app.scroll

import androidx.compose.ui.semantics.SemanticsConfigurationKt
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.runtime.collection.MutableVector
import l2.a_2
import androidx.compose.ui.unit.IntRect
import l3.q_2
import geometry.f_2
import v2.n_2
import v2.x_2

/** Returns all children of this semantics node. */
val SemanticsNode.children: List<SemanticsNode>
    get() = n(false, false, false)

fun SemanticsNode.isScrollable(): Boolean {
    val hasScrollFunction: Boolean = getScrollByFunction != null
    val scrollState = SemanticsConfigurationKt.a(y(), SemanticsProperties.a.O())
    // This is true only when the action exists, the property value is found, and the value from
    // a().invoke() is above 0f; a result of exactly zero counts as not scrollable.
    return hasScrollFunction && scrollState != null && scrollState.a().invoke() > 0f
}

/** Returns the scroll function for this node, if any.  */
val SemanticsNode.getScrollByFunction: (suspend (f_2) -> f_2)?
    get() = SemanticsConfigurationKt.a(y(), n_2.a.u())

/** Walks the children of [node] and reports every scrollable descendant together with its depth. */
fun collectCandidates(
    node: SemanticsNode,
    depth: Int = 0,
    onCandidate: (ScrollCaptureCandidate) -> Unit,
) {
    val stack = MutableVector<SemanticsNode>(arrayOfNulls(16), 0)
    var subStack = node.children
    outer@ while(true) {
        stack.e(stack.l(), subStack)
        while(stack.l() != 0) {
            val currentNode = stack.r(stack.l() - 1)
            // A node matching either check is skipped before its children are added, so nothing
            // below it is visited.
            if (x_2.c(currentNode) || currentNode.y().d(SemanticsProperties.a.f())) continue
            val coordinates = (currentNode.f() ?: a_2.c("Expected semantics node to have a coordinator.")).r()
            // Nodes whose window bounds IntRect::l rejects are dropped along with their subtree.
            val viewportBoundsInWindow = q_2.b(m2.n_2.c(coordinates)).takeUnless(IntRect::l) ?: continue

            // Non-scrollable nodes are not reported; their children are added through the outer
            // loop at the same depth, so depth counts only scrollable ancestors.
            if (currentNode.isScrollable().not()) {
                subStack = currentNode.children
                continue@outer
            }

            // For example, a call with depth 0 reports a scrollable child at depth 1, and a
            // scrollable node nested inside that child is reported by the recursive call at depth
            // 2.
            onCandidate(
                ScrollCaptureCandidate(
                    currentNode,
                    depth + 1,
                    viewportBoundsInWindow,
                    coordinates
                )
            )
            // The recursive call searches this node's children on its own stack, which is why they
            // are not added to the current stack here.
            collectCandidates(
                currentNode,
                depth + 1,
                onCandidate,
            )
        }
        // The inner loop only exits when this same check is zero, so this always ends the walk;
        // continue@outer is the only way back to the top.
        if (stack.l() == 0) break
    }
}
