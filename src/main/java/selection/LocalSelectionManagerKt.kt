/*
 * Exposes the current SelectionManager through composition, null by default. hitTestSelectable
 * reports true only when the position is a key of the manager's selectables; a null manager or
 * null map gives false.
 */
package selection

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

internal val LocalSelectionManager: ProvidableCompositionLocal<SelectionManager?> = compositionLocalOf { null }

internal fun hitTestSelectable(selectionManager: SelectionManager?, position: Long): Boolean {
    return selectionManager?.selectables?.containsKey(position) == true
}
