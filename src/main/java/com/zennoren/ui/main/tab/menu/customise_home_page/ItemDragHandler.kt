/*
 * Attaches drag handling to one list item. When the pointer-input scope runs, it builds four
 * handler objects and passes them, together with the scope, to DragGestureDetectorKt.l. All four
 * handlers get the same selectedId, offsetState and indexState objects, so they work on shared
 * state. Only the last handler also receives listState, itemHeight, components and onMove.
 */
package com.zennoren.ui.main.tab.menu.customise_home_page

import androidx.compose.foundation.gestures.DragGestureDetectorKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import b1.n1_2
import com.zennoren.content.db.entity.ComponentWithDetailsEntity

class ItemDragHandler(
    private val entity: ComponentWithDetailsEntity,
    private val selectedId: MutableState<String?>,
    private val offsetState: n1_2,
    private val indexState: n1_2,
    private val listState: LazyListState,
    private val itemHeight: Float,
    private val components: State<List<ComponentWithDetailsEntity>>,
    private val onMove: (Int, Int) -> Unit
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // A new set of handlers is built each time this suspend function runs, but the state they
        // read and write lives in the constructor arguments, not in the handlers themselves.
        DragGestureDetectorKt.l(
            this,
            ReorderStartHandler(
                entity,
                selectedId,
                offsetState,
                indexState
            ),
            ReorderEndHandler(
                selectedId,
                offsetState,
                indexState
            ),
            ReorderCancelHandler(
                selectedId,
                offsetState,
                indexState
            ),
            ReorderDragHandler(
                listState,
                itemHeight,
                selectedId,
                components,
                indexState,
                offsetState,
                onMove
            )
        )
    }
}
