/*
 * Listener contract for McMessage items that are added, removed at an index, or expanded or
 * collapsed at a position.
 */
package callbacks

import mcmessage.McMessage

interface ItemCallbacks {
    fun onItemAdded(item: McMessage)
    fun onItemRemoved(item: McMessage, index: Int)
    fun onItemExpanded(one: McMessage, expand: Boolean, position: Int)
}
