/*
 * Adapts a plain function into an Observer, forwarding each value to it.
 */
package com.zennoren.ui.main.details.article

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality rests only on the wrapped function, and hashCode matches, so two wrappers of one
     * function compare equal.
     */
    override fun equals(other: Any?): Boolean = when {
        other is Observer<*> && other is FunctionAdapter ->
            getFunctionDelegate() == other.getFunctionDelegate()

        else -> false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
