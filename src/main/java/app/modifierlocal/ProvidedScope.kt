/*
 * A scope that answers only for its current provider's key. get reads provider.value on each call,
 * so setProvider changes both the accepted key and the returned value.
 */
package app.modifierlocal

/**
 * A [ModifierLocalScope] which has a single [LocalProvider] associated with it.
 */
class ProvidedScope(
    private var provider: LocalProvider<*>
) : ModifierLocalScope() {
    override fun <T : Any> get(key: LocalKey<T>): T {
        // A mismatched key fails this check and throws IllegalStateException.
        check(key == provider.key)
        @Suppress("UNCHECKED_CAST")
        return provider.value as T
    }

    override fun contains(key: LocalKey<*>): Boolean {
        return key == provider.key
    }

    fun setProvider(provider: LocalProvider<*>) {
        this.provider = provider
    }
}
