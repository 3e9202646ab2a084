/*
 * Applies each reorder drag movement to the selected row. The vertical movement is added to the
 * row's drag offset, and the row is swapped with any visible row that its center now overlaps. A
 * scroll speed is then set from how far the row reaches into the band near either viewport edge.
 * The row is found by the id that the start handler writes into selectedId, and end and cancel
 * later clear that id.
 */
package com.zennoren.ui.main.tab.menu.customise_home_page

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import com.zennoren.content.db.entity.ComponentWithDetailsEntity

class ReorderDragHandler(
    private val listState: LazyListState,
    private val threshold: Float,
    private val selectedId: MutableState<String?>,
    private val componentList: State<List<ComponentWithDetailsEntity>>,
    private val scrollDelta: MutableState<Float>,
    private val accumulatedDragY: MutableState<Float>,
    private val onMove: (Int, Int) -> Unit,
) : Function2<PointerInputChange, Offset, Unit> {

    fun onReorderDrag(change: PointerInputChange, dragAmount: Long) {
        // The change is consumed at the start, so the movement counts as used even when the row
        // cannot move.
        change.consume()
        // Without a selected id there is no reorder in progress, so nothing else happens.
        val selected = readStringStateForward(selectedId) ?: return

        val index = readComponentListState(componentList).indexOfFirst {
            it.componentEntity.personalisationId == selected
        }
        // A result of -1 means the id is no longer in the list, and 0 is the first row, which
        // never moves. In both cases the scroll speed is set to zero.
        if (index <= 0) {
            updateScrollDeltaValue(scrollDelta, 0f)
            return
        }

        val items = listState.layoutInfo.visibleItemsInfo
        // Offsets only exist for visible rows, so the event is dropped while the dragged row is
        // off screen.
        val item = items.firstOrNull { it.index == index } ?: return

        // The low 32 bits of the packed Offset are the y value, so only vertical movement builds
        // up.
        updateFloatStateForward(
            accumulatedDragY,
            readFloatStateForward(accumulatedDragY) + Float.Companion.fromBits(dragAmount.toInt())
        )

        val itemStart = item.offset + readFloatStateForward(accumulatedDragY)
        val itemEnd = itemStart + item.size
        val itemCenter = itemStart + item.size / 2f

        // Row 0 and the dragged row are never targets, and the first visible row whose span holds
        // the center wins. For example, a center of 340 falls inside a row at offset 300 with size
        // 100.
        val target = items.firstOrNull {
            it.index != index && it.index != 0 &&
                itemCenter >= it.offset && itemCenter <= it.offset + it.size
        }

        if (target != null) {
            onMove(index, target.index)
            // This makes up for the row taking the target's slot. A row at 200 with a drag offset
            // of 90 moved onto 300 gets 90 + (200 - 300) = -10, so it still shows at 290.
            updateFloatStateForward(
                accumulatedDragY,
                readFloatStateForward(accumulatedDragY) + (item.offset - target.offset)
            )
        }

        val viewportStart = listState.layoutInfo.viewportStartOffset
        val viewportEnd = listState.layoutInfo.viewportEndOffset
        // The speed is the fraction of the threshold band that the row covers, times 24, and it is
        // clamped to that amount. With threshold 100 and viewportStart 0, an itemStart of 30 gives
        // (100 - 30) / 100 * -24 = -16.8.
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
        onReorderDrag(change, dragAmount.packedValue)
}
