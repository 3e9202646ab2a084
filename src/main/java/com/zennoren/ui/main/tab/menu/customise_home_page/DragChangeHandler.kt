/*
 * Handles each movement of a row drag. It adds the vertical movement to the row's offset and swaps
 * the row with any visible row that its center lands on. It also sets a scroll speed when the row
 * comes near a viewport edge. It reads selectedId, which the start handler sets, and updates
 * accumulatedDragY, which the graphics layer uses to draw the row shifted. It also writes
 * scrollDelta, which start, end and cancel reset to zero.
 */
package com.zennoren.ui.main.tab.menu.customise_home_page

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import com.zennoren.content.db.entity.ComponentWithDetailsEntity

class DragChangeHandler(
    private val listState: LazyListState,
    private val threshold: Float,
    private val selectedId: MutableState<String?>,
    private val componentList: State<List<ComponentWithDetailsEntity>>,
    private val scrollDelta: MutableState<Float>,
    private val accumulatedDragY: MutableState<Float>,
    private val onMove: (Int, Int) -> Unit,
) : Function2<PointerInputChange, Offset, Unit> {

    fun onDrag(change: PointerInputChange, dragAmount: Long) {
        // The change is consumed before any early return, so other pointer handlers see each
        // movement as already used while a drag runs.
        change.consume()
        // A null selection means no drag is active, so the event does nothing more.
        val selected = readStringStateForward(selectedId) ?: return
        val index = readComponentListState(componentList).indexOfFirst {
            it.componentEntity.personalisationId == selected
        }
        // Index -1 (the selected row is gone from the list) and index 0 both stop here, which
        // keeps the first row fixed in place and sets the scroll speed to zero.
        if (index <= 0) {
            updateScrollDeltaValue(scrollDelta, 0f)
            return
        }
        val items   = listState.layoutInfo.visibleItemsInfo
        // The row's laid-out offset is only known while it is visible, so the event is skipped if
        // the row has scrolled out of view.
        val item    = items.firstOrNull { it.index == index } ?: return

        // A packed Offset holds y in its low 32 bits, so this adds only the vertical part of the
        // drag.
        updateFloatStateForward(
            accumulatedDragY,
            readFloatStateForward(accumulatedDragY) + Float.fromBits(dragAmount.toInt())
        )

        val itemStart = item.offset + readFloatStateForward(accumulatedDragY)
        val itemEnd   = itemStart + item.size
        val itemCenter = itemStart + item.size / 2f

        // This finds the first visible row, other than the dragged row and row 0, whose span holds
        // the dragged row's center. For example, a row at offset 200 with size 100 and an
        // accumulated drag of 90 has its center at 340, which falls inside a row at offset 300
        // with size 100.
        val target = items.firstOrNull {
            it.index != index && it.index != 0 &&
                itemCenter >= it.offset && itemCenter <= it.offset + it.size
        }
        if (target != null) {
            onMove(index, target.index)
            // After the move the row is laid out at the target's offset, so the gap is taken off
            // the drag offset: 90 + (200 - 300) = -10. The row is then drawn at 300 - 10 = 290,
            // where it already was.
            updateFloatStateForward(
                accumulatedDragY,
                readFloatStateForward(accumulatedDragY) + (item.offset - target.offset)
            )
        }

        val viewportStart = listState.layoutInfo.viewportStartOffset
        val viewportEnd   = listState.layoutInfo.viewportEndOffset
        // The scroll speed grows linearly across the threshold band at each edge and is capped at
        // 24 per event. With threshold 100 and viewportEnd 1000, an itemEnd of 950 gives (950 -
        // 900) / 100 * 24 = 12. Near the top the speed is negative, and the bottom edge is checked
        // first.
        val delta = when {
            itemEnd > viewportEnd - threshold ->
                ((itemEnd - (viewportEnd - threshold)) / threshold)
                    .coerceIn(0f, 1f) * 24f
            itemStart < viewportStart + threshold ->
                ((viewportStart + threshold - itemStart) / threshold)
                    .coerceIn(0f, 1f) * -24f
            else -> 0f
        }
        updateScrollDeltaValue(scrollDelta, delta)
    }

    override fun invoke(change: PointerInputChange, dragAmount: Offset) =
        onDrag(change, dragAmount.packedValue)
}
