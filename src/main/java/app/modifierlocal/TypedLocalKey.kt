/*
 * The concrete key type. Its internal constructor makes keyOf the way to create keys from outside
 * the module.
 */
package app.modifierlocal

class TypedLocalKey<T : Any> internal constructor(
    kClass: () -> T
) : LocalKey<T>(kClass)
