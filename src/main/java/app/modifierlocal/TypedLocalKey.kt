package app.modifierlocal

import ax.Callback2

/**
 * The constructor is internal, so keys are created through keyOf.
 */
class TypedLocalKey<T : Any> internal constructor(
    kClass: Callback2<out T>
) : LocalKey<T>(kClass)
