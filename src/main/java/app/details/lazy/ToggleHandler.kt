/*
 * Passes each boolean it receives straight through to the wrapped callback.
 */
package app.details.lazy

internal class ToggleHandler(
    private val callback: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        callback(p1)
    }
}
