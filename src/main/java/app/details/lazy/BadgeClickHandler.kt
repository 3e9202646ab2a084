/*
 * Wraps a badge callback as a function object that forwards each badge unchanged.
 */
package app.details.lazy

import com.zennoren.content.model.BadgeInfoDetail

internal class BadgeClickHandler(
    private val callback: (BadgeInfoDetail) -> Unit
) : (BadgeInfoDetail) -> Unit {
    override fun invoke(it: BadgeInfoDetail) {
        callback(it)
    }
}
