package com.zennoren.cna.widgets.keyboard.interfaces

/**
 * Represents an operation that has three parameters and does not
 * return any value.
 */
interface Action2<T1, T2, T3> {
  /**
   * Receives three values in one call and returns nothing.
   */
  fun call(t1: T1, t2: T2, t3: T3)
}
