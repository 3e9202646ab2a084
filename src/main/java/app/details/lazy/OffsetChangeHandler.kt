/*
 * Casts each reported value to l3.r_2 and stores its j result into offsetState.
 */
package app.details.lazy

import androidx.compose.runtime.MutableState

internal class OffsetChangeHandler(
    private val offsetState: MutableState<l3.r_2>
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val v = (p1 as l3.r_2).j()
        setSelectedColorValue(offsetState, v)
    }
}
