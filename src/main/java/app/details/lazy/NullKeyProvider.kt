/*
 * Checks the index against items by reading that element, then returns null regardless of its
 * value.
 */
package app.details.lazy

internal class NullKeyProvider(
    private val items: List<Any?>
) : (Int) -> Any? {
    internal fun nullAtKey(i: Int): Any? {
        items[i]
        return null
    }

    override fun invoke(p1: Int): Any? {
        return nullAtKey(p1)
    }
}
