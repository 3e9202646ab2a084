package com.zennoren.ui.main.video_details

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(t: T) = function.invoke(t)

    /**
     * Two wrappers around the same lambda compare equal, so a fresh wrapper can still remove an
     * observer registered earlier.
     */
    override fun equals(obj: Any?): Boolean {
        if (obj is Observer<*> && obj is FunctionAdapter) {
            return functionDelegate == obj.functionDelegate
        }
        return false
    }

    override fun hashCode() = functionDelegate.hashCode()

    override val functionDelegate: Function<*> get() = function
}
