/*
 * Yields null for any valid index after reading the list element, which is discarded.
 */
package app.details.lazy

internal class NullItemProvider(
    private val items: List<Any?>
) : (Int) -> Any? {
    internal fun nullItem(i: Int): Any? {
        items[i]
        return null
    }

    override fun invoke(p1: Int): Any? {
        return nullItem(p1)
    }
}
