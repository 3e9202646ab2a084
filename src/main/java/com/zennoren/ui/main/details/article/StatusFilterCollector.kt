/*
 * Forwards a value only when it equals Status.SUCCESS, so every other status, including null,
 * never reaches the wrapped collector.
 */
package com.zennoren.ui.main.details.article

import com.zennoren.model.Status
import kotlinx.coroutines.flow.FlowCollector

class StatusFilterCollector<T> constructor(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value == Status.SUCCESS) {
            collector.emit(value)
        }
    }
}
