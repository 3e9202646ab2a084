package app.download

/**
 * A callback that takes one result; with in T, a listener for a supertype can serve as one for a
 * subtype.
 */
interface ResultListener<in T> {
    fun onResult(value: T)
}
