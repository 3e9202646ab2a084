package app.modifierlocal

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * A [ModifierLocalScope] which has a single value associated with it, indexed by a
 * [LocalKey].
 */
internal class SingleValueScope(val key: LocalKey<*>) :
    ModifierLocalScope() {

    /**
     * State-backed, so later set calls are seen by readers; it starts as null.
     */
    private val state: MutableState<Any?> = mutableStateOf(null)

    override fun <T : Any> get(key: LocalKey<T>): T {
        check(key == this.key)
        return state.value as T
    }

    override fun contains(key: LocalKey<*>): Boolean {
        return key == this.key
    }

    fun <T : Any> set(key: LocalKey<T>, value: T) {
        // Only this scope's own key can be written.
        check(key == this.key)
        state.value = value
    }
}
