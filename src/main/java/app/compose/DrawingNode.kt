package app.compose

import androidx.compose.ui.Modifier
import o2.p_2

class DrawingNode(
    private var block: x1.c_2.() -> Unit
) : Modifier.Node(), p_2 {


    fun setBlock(block: x1.c_2.() -> Unit) {
        this.block = block
    }

    /**
     * Only runs block; this node calls nothing else on the scope.
     */
    override fun p(drawScope: x1.c_2) {
        block(drawScope)
    }
}
