/*
 * Begins a drag by marking this row's personalisationId as selected and zeroing the drag offset
 * and scroll delta. The move handler finds the row by that id, and the graphics layer shifts only
 * the row whose id matches it, both starting from the row's laid-out position.
 */
package com.zennoren.ui.main.tab.menu.customise_home_page

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import com.zennoren.content.db.entity.ComponentWithDetailsEntity

class DragStartHandler(
    private val entity: ComponentWithDetailsEntity,
    private val selectedId: MutableState<String?>,
    private val accumulatedDragY: MutableState<Float>,
    private val scrollDelta: MutableState<Float>,
) : Function1<Offset, Unit> {

    fun onDragStart(offset: Long) {
        updateStringState(selectedId, entity.componentEntity.personalisationId)
        updateFloatStateForward(accumulatedDragY, 0f)
        updateScrollDeltaValue(scrollDelta, 0f)
    }

    override fun invoke(offset: Offset) = onDragStart(offset.packedValue)
}
