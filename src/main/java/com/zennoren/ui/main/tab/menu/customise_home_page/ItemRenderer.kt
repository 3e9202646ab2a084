/*
 * Composes one row of the lazy list for a given index. It takes the entity at that index, works
 * out whether the entity is selected and whether it is a type 71 component, and then builds two
 * pointer-input modifiers, a graphics layer, an alpha and a click handler before passing them all
 * to personalisationListItemForward. Each handler object is cached in the composer's remembered
 * slots and is rebuilt only when its checks report true. Remembered slots are read in call order,
 * so the sequence of rememberedValue calls must stay the same on every pass.
 */
package com.zennoren.ui.main.tab.menu.customise_home_page

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import b1.n1_2
import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import o1.l_2

class ItemRenderer(
    private val items: List<ComponentWithDetailsEntity>,
    private val selectedItems: List<ComponentWithDetailsEntity>,
    private val components: State<List<ComponentWithDetailsEntity>>,
    private val listState: LazyListState,
    private val onMove: (Int, Int) -> Unit,
    private val itemHeight: Float,
    private val onItemClick: (ComponentWithDetailsEntity) -> Unit,
    private val selectedId: MutableState<String?>,
    private val offsetState: n1_2,
    private val indexState: n1_2
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * changedFlags comes from the caller, and any bits it leaves clear are filled in below by
     * checking scope and index against the composer.
     */
    fun renderItem(scope: LazyItemScope, index: Int, composer: Composer, changedFlags: Int) {
        var updatedFlags = changedFlags
        if ((changedFlags and 6) == 0) {
            updatedFlags = updatedFlags or if (composer.r(scope)) 4 else 2
        }
        // Example: with changedFlags 0 and an unchanged index, updatedFlags gains 16, while a
        // changed index adds 32 instead.
        if ((changedFlags and 0x30) == 0) {
            updatedFlags = updatedFlags or if (composer.changed(index)) 32 else 16
        }
        // Example: flags 0 with results 2 and 16 give updatedFlags 18, and 18 and 0x93 is 18, not
        // 146, so the first argument is true.
        if (composer.shouldExecute((updatedFlags and 0x93) != 146, updatedFlags and 1)) {
            // This throws if index falls outside items, so items must cover every index the list
            // renders.
            val entity = items[index]
            // Components of type 71 get no drag handling
            val isSection =
                entity.componentEntity.type == 71
            // Matching uses personalisationId only, so two entities whose ids are both null also
            // count as a match.
            val isSelected = selectedItems.any {
                it.componentEntity.personalisationId == entity.componentEntity.personalisationId
            }
            val dragModifier = if (isSection) {
                Modifier
            } else {
                // Kotlin's Boolean or, unlike ||, evaluates every operand, so each check runs on
                // every pass whatever the earlier ones return.
                val insertBefore = composer.P(entity) or
                        composer.r(components) or
                        composer.r(listState) or
                        composer.r(onMove) or
                        composer.changed(itemHeight)
                val handler = composer.rememberedValue()

                // A new handler replaces the remembered one when any check reports true or the
                // slot is still empty; otherwise the cached instance is reused.
                val newHandler = if (insertBefore || handler === Composer.Empty) {
                    ItemDragHandler(
                        entity,
                        selectedId,
                        offsetState,
                        indexState,
                        listState,
                        itemHeight,
                        components,
                        onMove
                    ).also { composer.updateRememberedValue(it) }
                } else {
                    handler
                }
                Modifier.pointerInput(
                    entity.componentEntity.personalisationId,
                    newHandler as PointerInputEventHandler
                )
            }
            // This is built the same way as dragModifier, but with DragPointerInputHandler and its
            // own remembered slot, which is read right after the first one.
            val secondDragModifier = if (isSection) {
                Modifier
            } else {
                val insertBefore = composer.P(entity) or
                        composer.r(components) or
                        composer.r(listState) or
                        composer.r(onMove) or
                        composer.changed(itemHeight)
                val handler = composer.rememberedValue()

                val newHandler = if (insertBefore || handler === Composer.Empty) {
                    DragPointerInputHandler(
                        entity,
                        selectedId,
                        offsetState,
                        indexState,
                        listState,
                        itemHeight,
                        components,
                        onMove
                    ).also { composer.updateRememberedValue(it) }
                } else {
                    handler
                }
                Modifier.pointerInput(
                    entity.componentEntity.personalisationId,
                    newHandler as PointerInputEventHandler
                )
            }
            val rawLabel = entity.componentEntity.label
            // A null label becomes an empty string, which is used both for the test tag and for
            // the text passed to the row.
            val labelText = rawLabel ?: ""
            val fillMod = SizeKt.g(Modifier, 0.0f, 1, null).testTag("customise_section_item_" + labelText)

            // Unlike the drag handlers, the layer block is rebuilt only on the entity check; it
            // takes only entity, selectedId and offsetState.
            val insertLayer = composer.P(entity)
            val layerBlock = composer.rememberedValue()
            val newLayerBlock = if (insertLayer || layerBlock === Composer.Empty) {
                DraggedItemLayerBlock(entity, selectedId, offsetState).also { composer.updateRememberedValue(it) }
            } else layerBlock
            val layerMod = fillMod.graphicsLayer(newLayerBlock as GraphicsLayerScope.() -> Unit)

            val selectedEntityId = readStringStateForward(selectedId)
            val itemId = entity.componentEntity.personalisationId
            // Example: when selectedId reads the same id as this item, alpha is 1.0f, and every
            // other row gets 0.0f.
            val alpha = if (selectedEntityId == itemId) 1.0f else 0.0f

            val alphaModifier = l_2.a(layerMod, alpha)

            // The click handler is rebuilt when the onItemClick check or the entity check reports
            // true, or when the slot is empty.
            val insertClick = composer.r(onItemClick) or composer.P(entity)
            val clickHandler = composer.rememberedValue()
            val newClickHandler = if (insertClick || clickHandler === Composer.Empty) {
                ItemClickHandler(onItemClick, entity).also { composer.updateRememberedValue(it) }
            } else clickHandler

            // A null personalisationId is passed on as an empty string.
            personalisationListItemForward(
                alphaModifier,
                labelText,
                isSection,
                dragModifier,
                secondDragModifier,
                isSelected,
                newClickHandler as Function0<Unit>,
                entity.componentEntity.personalisationId ?: "",
                composer,
                0,
                0
            )
        } else {
            // When shouldExecute returns false, the whole body, including every remembered-slot
            // read, is skipped and only composer.n() runs.
            composer.n()
        }
    }

    override operator fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        renderItem(scope, index, composer, changed)
    }
}
