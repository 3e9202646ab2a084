package app.compose

import o2.p_2

/**
 * Draw modifier node whose state can be reset.
 */
interface ResettableNode : p_2 {
    /**
     * Called to return this node's state to its starting form.
     */
    fun reset()
}
