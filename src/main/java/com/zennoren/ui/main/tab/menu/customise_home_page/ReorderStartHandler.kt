/*
 * Starts a reorder by writing this row's personalisationId into selectedId and zeroing the drag
 * offset and scroll delta. Later drag events use that id to find the row in the list, and the
 * graphics layer uses it to decide which row to shift, both starting from its laid-out position.
 */
package com.zennoren.ui.main.tab.menu.customise_home_page

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import com.zennoren.content.db.entity.ComponentWithDetailsEntity

class ReorderStartHandler(
    private val entity: ComponentWithDetailsEntity,
    private val selectedId: MutableState<String?>,
    private val accumulatedDragY: MutableState<Float>,
    private val scrollDelta: MutableState<Float>,
) : Function1<Offset, Unit> {

    fun onReorderStart(offset: Long) {
        updateStringState(selectedId, entity.componentEntity.personalisationId)
        updateFloatStateForward(accumulatedDragY, 0f)
        updateScrollDeltaValue(scrollDelta, 0f)
    }

    override fun invoke(offset: Offset) = onReorderStart(offset.packedValue)
}
