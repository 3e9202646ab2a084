/*
 * Resolves a local key for a modifier node by searching its ancestors. The search moves from
 * layout node to layout node, examining each node chain and the child branches under any i_2 node.
 * It returns the value from the first LocalModifierNode whose localScope contains the key, and
 * otherwise calls the key's default factory. read requires D().j2() to be true; if it is false,
 * read throws IllegalArgumentException before searching.
 */
package app.modifierlocal

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.runtime.collection.MutableVector
import o2.f_2
import o2.i_2
import o2.m0_2

interface LocalModifierNode : LocalReader, f_2 {
    override fun <T : Any> read(key: LocalKey<T>): T {
        require(D().j2()) { "ModifierLocal accessed from an unattached node" }
        // This mask is ANDed with layoutNode.v0().k().Z1() to skip whole layouts, and with each
        // node's e2() to skip individual nodes.
        val targetMask = m0_2.a(32)
        check(D().j2()) { "visitAncestors called on an unattached node" }
        var current: Modifier.Node? = D().g2()
        var layoutNode: LayoutNode? = o2.g_2.o(this)
        // Walk up through the ancestor nodes, layout node by layout node, to the nearest one providing the key.
        while (layoutNode != null) {
            if (layoutNode.v0().k().Z1() and targetMask != 0) {
                while (current != null) {
                    if (current.e2() and targetMask != 0) {
                        var branches: MutableVector<Modifier.Node>? = null
                        var node: Modifier.Node? = current
                        // A walk that starts at current. branches holds nodes still waiting to be
                        // visited, and node takes the value returned by o2.g_2.b(branches) until
                        // that value is null.
                        loop@ while (node != null) {
                            when (node) {
                                is LocalModifierNode -> {
                                    // A LocalModifierNode that lacks the key ends this branch, and
                                    // its children are not scanned.
                                    if (node.localScope.contains(key)) return node.localScope[key]
                                }
                                else -> {
                                    if (node.e2() and targetMask != 0 && node is i_2) {
                                        var count = 0
                                        var child: Modifier.Node? = node.E2()
                                        while (child != null) {
                                            if (child.e2() and targetMask != 0) {
                                                // Example: if children A, B and C all match, A first
                                                // becomes node. When B arrives, A and B are added to
                                                // branches and node is cleared. C is then added,
                                                // leaving [A, B, C].
                                                if (++count == 1) node = child
                                                else {
                                                    if (branches == null) {
                                                        branches = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                                    }
                                                    if (node != null) {
                                                        branches!!.add(node)
                                                        node = null
                                                    }
                                                    branches!!.add(child)
                                                }
                                            }
                                            child = child.a2()
                                        }
                                        // With exactly one matching child, the walk goes straight
                                        // into it without consulting branches.
                                        if (count == 1) continue@loop
                                    }
                                }
                            }
                            node = o2.g_2.b(branches)
                        }
                    }
                    current = current.g2()
                }
            }
            layoutNode = layoutNode.C0()
            // After moving to the next layout, the node walk restarts from layoutNode.v0().p().
            current = layoutNode?.v0()?.p()
        }
        // No ancestor provides the key: fall back to its default value.
        return key.kClass()
    }

    /**
     * Unless a node overrides this, its scope is EmptyLocalScope, so the search passes over it.
     */
    val localScope: ModifierLocalScope
        get() = EmptyLocalScope
}
