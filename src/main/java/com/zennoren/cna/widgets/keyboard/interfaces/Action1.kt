package com.zennoren.cna.widgets.keyboard.interfaces

/**
 * Represents an operation that has one parameter and does not
 * return any value.
 */
interface Action1<T> {
  /**
   * Receives one value, such as a tapped key's string.
   */
  fun call(t: T)
}
