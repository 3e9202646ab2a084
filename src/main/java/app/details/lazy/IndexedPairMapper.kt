/*
 * Returns action's result for an index together with its element read from items.
 */
package app.details.lazy

internal class IndexedPairMapper(
    private val action: (Int, Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    internal fun mapPair(p1: Int): Any? {
        return action(p1, items[p1])
    }

    override fun invoke(p1: Int): Any? {
        return mapPair(p1)
    }
}
