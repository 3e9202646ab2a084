/*
 * Turns an (index, item) function into an index-only one by looking up items at that index.
 */
package app.details.lazy

internal class IndexedItemMapper(
    private val action: (Int, Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    internal fun mapItem(i: Int): Any? {
        return action(i, items[i])
    }

    override fun invoke(p1: Int): Any? {
        return mapItem(p1)
    }
}
