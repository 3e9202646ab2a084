/*
 * Sets up one row's drag gesture. Each time the pointer-input block runs, it builds start, end,
 * cancel and move handlers that all share the same selectedId, accumulatedDragY and scrollDelta
 * states. detectDragGestures calls start once, then the move handler for each movement, then
 * either end or cancel. Start sets the selection, the move handler reads it, and end or cancel
 * clears it.
 */
package com.zennoren.ui.main.tab.menu.customise_home_page

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.zennoren.content.db.entity.ComponentWithDetailsEntity

class DragPointerInputHandler(
    private val entity: ComponentWithDetailsEntity,
    private val selectedId: MutableState<String?>,
    private val accumulatedDragY: MutableState<Float>,
    private val scrollDelta: MutableState<Float>,
    private val listState: LazyListState,
    private val threshold: Float,
    private val componentList: State<List<ComponentWithDetailsEntity>>,
    private val onMove: (Int, Int) -> Unit,
) : PointerInputEventHandler {
    /**
     * New handler objects are built on each run, but none of them keeps drag progress in its own
     * fields, so the whole state of a drag lives in the shared MutableState objects.
     */
    override suspend fun PointerInputScope.invoke() =
        detectDragGestures(
            onDragStart = DragStartHandler(
                entity = entity,
                selectedId = selectedId,
                accumulatedDragY = accumulatedDragY,
                scrollDelta = scrollDelta
            ),
            onDragEnd = DragEndHandler(selectedId, accumulatedDragY, scrollDelta),
            onDragCancel = DragCancelHandler(selectedId, accumulatedDragY, scrollDelta),
            onDrag = DragChangeHandler(
                listState = listState,
                threshold = threshold,
                selectedId = selectedId,
                componentList = componentList,
                scrollDelta = scrollDelta,
                accumulatedDragY = accumulatedDragY,
                onMove = onMove
            ),
        )
}
