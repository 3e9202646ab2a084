/*
 * A sealed key whose kClass factory supplies the fallback value when no ancestor provides the key.
 */
package app.modifierlocal

sealed class LocalKey<T : Any>(kClass: () -> T) {
    val kClass = kClass as () -> T

}
