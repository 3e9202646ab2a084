/*
 * Declares a single-method callback that applies a non-null value.
 */
package auth.callback

internal fun interface ValueApplier<T : Any> {
    fun apply(value: T)
}
