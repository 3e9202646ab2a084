/*
 * A scope holding no values: contains is always false, and get always throws
 * IllegalStateException.
 */
package app.modifierlocal

object EmptyLocalScope : ModifierLocalScope() {
    override fun <T : Any> get(key: LocalKey<T>): T {
        throw IllegalStateException("")
    }

    override fun contains(key: LocalKey<*>): Boolean = false
}
