/*
 * Ends a cancelled drag by clearing the selected row and zeroing both the drag offset and the
 * scroll delta, the same reset that a normal drag end performs.
 */
package com.zennoren.ui.main.tab.menu.customise_home_page

import androidx.compose.runtime.MutableState

class DragCancelHandler(
    private val selectedId: MutableState<String?>,
    private val accumulatedDragY: MutableState<Float>,
    private val scrollDelta: MutableState<Float>,
) : Function0<Unit> {

    fun onDragCancel() {
        updateStringState(selectedId, null)
        updateFloatStateForward(accumulatedDragY, 0f)
        updateScrollDeltaValue(scrollDelta, 0f)
    }

    override fun invoke() = onDragCancel()
}
