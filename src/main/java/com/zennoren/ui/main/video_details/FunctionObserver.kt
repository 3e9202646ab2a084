/*
 * Adapts a Kotlin lambda to an androidx Observer and passes each onChanged value to it; equality
 * and hashCode follow the wrapped function, so two wrappers around the same lambda compare equal.
 */
package com.zennoren.ui.main.video_details

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
