/*
 * Density view over the current LayoutContext that also stores a draw block, a draw scope and a
 * layer provider. Density, layout direction and size are read through from the scope, which is
 * EmptyLayoutScope until setScope is called.
 */
package app.compose

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import graphics.n2_2

class DrawContext : Density {

    private var scope: LayoutContext = EmptyLayoutScope
    private var drawScope: DrawScope? = null
    private var drawBlock: DrawBlock? = null
    private var layerProvider: (() -> n2_2)? = null
    override val density: Float
        get() = scope.density.density


    override fun K1(): Float {
        return scope.density.K1()
    }
    val layoutDirection: LayoutDirection
        get() = scope.layoutDirection
    fun getSize(): Long {
        // Size comes from the scope as a packed Long.
        return scope.size
    }


    fun getDrawBlock(): DrawBlock? = drawBlock
    /**
     * Wraps the lambda, replaces any stored block with it and returns it.
     */
    fun createDrawBlock(block: DrawScope.() -> Unit): DrawBlock {
        val block = DrawBlock(block)
        this.drawBlock = block
        return block
    }



    fun setScope(scope: LayoutContext) {
        this.scope = scope
    }

    fun setDrawScope(drawScope: DrawScope) {
        this.drawScope = drawScope
    }

    fun setDrawBlock(drawBlock: DrawBlock?) {
        this.drawBlock = drawBlock
    }



    fun setLayerProvider(provider: () -> n2_2) {
        layerProvider = provider
    }
}
