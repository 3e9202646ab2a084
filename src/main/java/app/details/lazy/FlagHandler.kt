/*
 * Forwards each boolean unchanged to the wrapped callback as a function object.
 */
package app.details.lazy

internal class FlagHandler(
    private val callback: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        callback(p1)
    }
}
