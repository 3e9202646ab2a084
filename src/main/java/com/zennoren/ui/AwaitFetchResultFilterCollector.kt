/*
 * Passes only SUCCESS and TIMEOUT on to the wrapped collector; other statuses and null are
 * dropped.
 */
package com.zennoren.ui

import com.zennoren.model.Status
import kotlinx.coroutines.flow.FlowCollector

class AwaitFetchResultFilterCollector<T>(
    private val delegateCollector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a Status makes this cast throw.
        when (value as Status?) {
            Status.SUCCESS, Status.TIMEOUT -> delegateCollector.emit(value)
            else -> Unit
        }
    }
}
