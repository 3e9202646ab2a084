package app.modifierlocal

import ax.Callback2

/**
 * Each call makes a distinct key; keys with the same kClass are still unequal.
 */
fun <T : Any> keyOf(kClass: Callback2<out T>): TypedLocalKey<T> = TypedLocalKey(kClass)
