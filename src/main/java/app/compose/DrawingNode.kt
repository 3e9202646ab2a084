/*
 * Draw modifier node that runs a replaceable block on the content scope. It never calls
 * drawContent itself, so only what the block draws appears.
 */
package app.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.DrawModifierNode

class DrawingNode(
    private var block: DrawScope.() -> Unit
) : Modifier.Node(), DrawModifierNode {


    fun setBlock(block: DrawScope.() -> Unit) {
        this.block = block
    }

    override fun ContentDrawScope.draw() {
        block(this)
    }
}
