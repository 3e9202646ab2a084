/*
 * Turns a plain function into a LiveData Observer that passes each changed value straight to that
 * function.
 */
package com.zennoren.ui.branded.lifestyle

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
  override val functionDelegate: Function<*> = function

  override fun onChanged(value: Any?) {
    function(value)
  }

  /**
   * Equality and hashCode both follow the wrapped function, so two observers built from one lambda
   * compare equal.
   */
  override fun equals(other: Any?): Boolean = if (other is Observer<*> && other is FunctionAdapter) {
    functionDelegate == other.functionDelegate
  } else false

  override fun hashCode(): Int {
    return functionDelegate.hashCode()
  }
}
