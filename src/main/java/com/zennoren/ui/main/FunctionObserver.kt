/*
 * Wraps a lambda as a lifecycle Observer whose equality and hash follow the wrapped function, so
 * two wrappers of one lambda compare equal.
 */
package com.zennoren.ui.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override val functionDelegate = function

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Only observers that are also FunctionAdapter compare by delegate; any other observer is
        // never equal.
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
