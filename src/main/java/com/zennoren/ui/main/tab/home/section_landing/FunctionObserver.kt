package com.zennoren.ui.main.tab.home.section_landing

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards each value to a Kotlin function. Two instances are equal
 * when they wrap the same function.
 */
internal class FunctionObserver<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {
    override val functionDelegate: Function<*> get() = function
    override fun onChanged(value: T) = function(value)
    @Suppress("UNCHECKED_CAST")
    override fun equals(other: Any?): Boolean {
        // Any observer that also exposes a function delegate can compare equal, not only this
        // class.
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == (other as FunctionAdapter).functionDelegate
        }
        return false
    }
    /**
     * Hashes the delegate, so instances that compare equal share a hash code.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
