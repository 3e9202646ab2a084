/*
 * Contract for an object that owns a selection. It starts a selection from layout coordinates, a
 * position, a selectable and a handle side. It can move or end the selection by position, set,
 * adjust or clear it directly, and update a start-to-end range. It also exposes an anchor
 * position.
 */
package selection

import androidx.compose.foundation.text.selection.b_2
import androidx.compose.foundation.text.selection.c_2
import androidx.collection.LongObjectMap
import androidx.compose.ui.layout.LayoutCoordinates

internal interface SelectionManager {
    fun startSelection(
        layoutCoordinates: LayoutCoordinates,
        position: Long,
        selectable: c_2,
        isStartHandle: Boolean
    )

    fun updateSelectionPosition(position: Long)

    fun setSelection(selection: Selection?)
    fun clearSelection()
    val selectionAnchor: Long
    /**
     * hitTestSelectable in this package looks positions up as keys in this map, and treats a null
     * map as containing nothing.
     */
    val selectables: LongObjectMap<b_2>?
    fun endSelection(position: Long)
    fun adjustSelection(selection: Selection?): Selection
    fun updateSelectionRange(
        layoutCoordinates: LayoutCoordinates,
        startPosition: Long,
        endPosition: Long,
        isStartHandle: Boolean,
        selectable: c_2,
        isTouchMode: Boolean
    ): Boolean
}
