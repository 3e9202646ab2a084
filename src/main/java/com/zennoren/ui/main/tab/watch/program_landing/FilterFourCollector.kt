/*
 * Forwards each emitted value downstream only when it is true.
 */
package com.zennoren.ui.main.tab.watch.program_landing

import kotlinx.coroutines.flow.FlowCollector

class FilterFourCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // If the value is not a Boolean, this cast throws.
        if (value as Boolean) {
            downstream.emit(value)
        }
    }
}
