/*
 * Drawing node that can be given the LayoutContext it lays out in.
 */
package app.compose

interface LayoutAwareNode : DrawNode {
    fun attachScope(scope: LayoutContext)
}
