/*
 * Always returns null, but reads items at the index first, so a bad index still fails.
 */
package app.details.lazy

internal class NullIndexProvider(
    private val items: List<Any?>
) : (Int) -> Any? {
    internal fun nullAt(p1: Int): Any? {
        items[p1]
        return null
    }

    override fun invoke(p1: Int): Any? {
        return nullAt(p1)
    }
}
