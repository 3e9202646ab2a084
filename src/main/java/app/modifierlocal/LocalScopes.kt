/*
 * empty returns the shared EmptyLocalScope; of builds a SingleValueScope already holding the
 * pair's value.
 */
package app.modifierlocal

fun empty(): ModifierLocalScope {
    return EmptyLocalScope
}

fun <T : Any> of(pair: Pair<LocalKey<T>, T>): ModifierLocalScope {
    return SingleValueScope(pair.first).apply {
        set(pair.first, pair.second)
    }
}
