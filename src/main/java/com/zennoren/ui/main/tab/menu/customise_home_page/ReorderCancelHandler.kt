/*
 * Stops a cancelled reorder by setting the selection to null and setting both the drag offset and
 * the scroll delta back to zero.
 */
package com.zennoren.ui.main.tab.menu.customise_home_page

import androidx.compose.runtime.MutableState

class ReorderCancelHandler(
    private val selectedId: MutableState<String?>,
    private val accumulatedDragY: MutableState<Float>,
    private val scrollDelta: MutableState<Float>,
) : Function0<Unit> {

    fun onReorderCancel() {
        updateStringState(selectedId, null)
        updateFloatStateForward(accumulatedDragY, 0f)
        updateScrollDeltaValue(scrollDelta, 0f)
    }

    override fun invoke() = onReorderCancel()
}
