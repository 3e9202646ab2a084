/*
 * Given an index, fetches that element of items and returns action applied to both index and
 * element.
 */
package app.details.lazy

internal class IndexedKeyMapper(
    private val action: (Int, Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    internal fun mapIndexedKey(p1: Int): Any? {
        return action(p1, items[p1])
    }

    override fun invoke(p1: Int): Any? {
        return mapIndexedKey(p1)
    }
}
