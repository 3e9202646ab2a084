package app.compose

import androidx.compose.ui.node.DrawModifierNode

/**
 * Draw modifier node whose state can be reset.
 */
interface ResettableNode : DrawModifierNode {
    /**
     * Called to return this node's state to its starting form.
     */
    fun reset()
}
