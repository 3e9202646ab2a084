package app.compose

import androidx.compose.ui.Modifier
import o2.p_2

/**
 * Modifier node that runs [block] and then draws the content.
 */
class ScopeModifierNode(
    private var block: x1.f_2.() -> Unit
) : Modifier.Node(), p_2 {

    fun setBlock(block: x1.f_2.() -> Unit) {
        this.block = block
    }

    /**
     * block runs first, then N0 is called on the same drawScope.
     */
    override fun p(drawScope: x1.c_2) {
        block(drawScope)
        drawScope.N0()
    }
}
