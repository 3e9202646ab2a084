/*
 * Forwards only List items to the wrapped collector and drops everything else, null included.
 */
package com.zennoren.ui

import kotlinx.coroutines.flow.FlowCollector

class ListFilterCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is List<*>) collector.emit(value)
    }
}
