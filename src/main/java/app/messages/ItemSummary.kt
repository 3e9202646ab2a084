/*
 * Holds one item's type, key and timestamp; the nested comparator orders summaries by ascending
 * timestamp.
 */
package app.messages

import java.util.Comparator

class ItemSummary {
    var type: Int = 0

    var key: String? = null

    var timestamp: Long = 0

    class TimestampComparator : Comparator<ItemSummary> {
        override fun compare(self: ItemSummary, other: ItemSummary): Int {
            return self.timestamp.compareTo(other.timestamp)
        }
    }
}
