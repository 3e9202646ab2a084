/*
 * Ends a finished drag by clearing the selected row and zeroing both the drag offset and the
 * scroll delta, so the next drag starts from a clean state.
 */
package com.zennoren.ui.main.tab.menu.customise_home_page

import androidx.compose.runtime.MutableState

class DragEndHandler(
    private val selectedId: MutableState<String?>,
    private val accumulatedDragY: MutableState<Float>,
    private val scrollDelta: MutableState<Float>,
) : Function0<Unit> {

    fun onDragEnd() {
        updateStringState(selectedId, null)
        updateFloatStateForward(accumulatedDragY, 0f)
        updateScrollDeltaValue(scrollDelta, 0f)
    }

    override fun invoke() = onDragEnd()
}
