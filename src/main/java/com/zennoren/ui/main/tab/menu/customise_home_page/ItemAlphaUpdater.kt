/*
 * Draws a row shifted vertically while it is dragged. The layer's translationY follows
 * accumulatedDragY when this row's id matches selectedId, and is 0 for every other row and
 * whenever no drag is active.
 */
package com.zennoren.ui.main.tab.menu.customise_home_page

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope
import com.zennoren.content.db.entity.ComponentWithDetailsEntity

class ItemAlphaUpdater(
    private val entity: ComponentWithDetailsEntity,
    private val selectedId: MutableState<String?>,
    private val accumulatedDragY: MutableState<Float>,
) : Function1<GraphicsLayerScope, Unit> {
    fun applyGraphicsLayer(graphicsLayer: GraphicsLayerScope) {
        // Only the drawn position changes, so the row keeps its layout slot, and the move
        // handler's sum of item.offset and the drag offset stays correct.
        graphicsLayer.translationY =
            if (readStringStateForward(selectedId) == entity.componentEntity.personalisationId) {
                readFloatStateForward(accumulatedDragY)
            } else {
                0.0f
            }
    }

    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        applyGraphicsLayer(graphicsLayer)
    }
}
