/*
 * Tracks each graphics layer it creates through a parent context so the layers can be released
 * together. a() asks the parent for a layer, which fails if no parent is set, and appends the
 * layer to layers. b() hands a layer back to the parent.
 */
package app.compose

import androidx.compose.ui.graphics.layer.GraphicsLayer
import graphics.n2_2
import y.q0_2
import y.w0_2

class LayerHolder : n2_2 {

    private var parentContext: n2_2? = null
    var layers: q0_2<GraphicsLayer>? = null
    override fun a(): androidx.compose.ui.graphics.layer.GraphicsLayer {
        val context =
            parentContext ?: l2.a_2.b("GraphicsContext not provided")

        val layer = context.a()

        val list = this.layers
        if (list == null) {
            this.layers =
                w0_2.g(layer)
        } else {
            list.n(layer)
        }

        return layer
    }

    /**
     * With no parent set, the layer is not passed on.
     */
    override fun b(layer: GraphicsLayer) {
        parentContext?.b(layer)
    }

    fun releaseLayers() {
        val collection = layers
        if (collection != null) {
            val arr: Array<Any?> = collection.a
            val length: Int = collection.b
            for (i in 0 until length) {
                b(arr[i] as GraphicsLayer)
            }
            collection.t()
        }
    }

    fun setParentContext(context: n2_2?) {
        // Tracked layers are released to the old parent before the new parent replaces it.
        releaseLayers()
        parentContext = context
    }

    fun getParentContext(): n2_2? {
        return parentContext
    }

}
