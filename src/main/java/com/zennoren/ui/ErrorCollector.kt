/*
 * Forwards each collected Resource's error, possibly null, to the wrapped collector.
 */
package com.zennoren.ui

import com.zennoren.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class ErrorCollector<T>(
    private val collector: FlowCollector<Throwable?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Non-Resource items throw ClassCastException.
        collector.emit((value as Resource<*>).error)
    }
}
