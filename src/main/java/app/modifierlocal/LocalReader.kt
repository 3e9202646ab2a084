package app.modifierlocal

/**
 * Calling code can access values from ancestor modifier locals by requesting them using this
 * interface.
 */
interface LocalReader {
    /**
     * Lookup a [key] in the scope.
     */
    fun <T : Any> read(key: LocalKey<T>): T
}
