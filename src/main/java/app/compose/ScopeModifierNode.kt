package app.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode

/**
 * Modifier node that runs [block] and then draws the content.
 */
class ScopeModifierNode(
    private var block: ContentDrawScope.() -> Unit
) : Modifier.Node(), DrawModifierNode {

    fun setBlock(block: ContentDrawScope.() -> Unit) {
        this.block = block
    }

    /**
     * block runs first, then drawContent is called on the same scope.
     */
    override fun ContentDrawScope.draw() {
        block(this)
        drawContent()
    }
}
