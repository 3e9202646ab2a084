/*
 * The sealed lookup contract. Call contains before get, because the scopes here throw for keys
 * they lack.
 */
package app.modifierlocal

sealed class ModifierLocalScope {
    abstract operator fun <T : Any> get(key: LocalKey<T>): T
    abstract operator fun contains(key: LocalKey<*>): Boolean
}
