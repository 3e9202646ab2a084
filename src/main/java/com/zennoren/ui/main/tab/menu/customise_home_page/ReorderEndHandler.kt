/*
 * Finishes a reorder by setting the selection to null and zeroing the drag offset and the scroll
 * delta, so no row stays shifted and any scroll speed stops.
 */
package com.zennoren.ui.main.tab.menu.customise_home_page

import androidx.compose.runtime.MutableState

class ReorderEndHandler(
    private val selectedId: MutableState<String?>,
    private val accumulatedDragY: MutableState<Float>,
    private val scrollDelta: MutableState<Float>,
) : Function0<Unit> {

    fun onReorderEnd() {
        updateStringState(selectedId, null)
        updateFloatStateForward(accumulatedDragY, 0f)
        updateScrollDeltaValue(scrollDelta, 0f)
    }

    override fun invoke() = onReorderEnd()
}
