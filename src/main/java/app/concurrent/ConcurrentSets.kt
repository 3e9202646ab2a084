package app.concurrent

import java.util.concurrent.CopyOnWriteArraySet

/**
 * Helper that creates a new set, using [CopyOnWriteArraySet] for the collection
 */
fun <T> newConcurrentSet(collection: Collection<T>? = null): Set<T> =
    when {
        // A null collection gives an empty set; otherwise the elements are copied and duplicates
        // dropped.
        collection == null -> CopyOnWriteArraySet<T>()
        else -> CopyOnWriteArraySet(collection)
    }
