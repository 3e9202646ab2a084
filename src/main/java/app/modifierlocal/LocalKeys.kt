/*
 * Wraps a default-value factory in a new TypedLocalKey. Keys compare by identity, so every call
 * creates a distinct key.
 */
package app.modifierlocal

fun <T : Any> keyOf(kClass: () -> T): TypedLocalKey<T> = TypedLocalKey(kClass)
