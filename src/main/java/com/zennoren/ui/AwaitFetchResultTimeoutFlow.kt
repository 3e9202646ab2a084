/*
 * Waits the given number of milliseconds, then emits a single TIMEOUT status to the collector.
 */
package com.zennoren.ui

import com.zennoren.model.Status
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class AwaitFetchResultTimeoutFlow(
    private val timeoutMillis: Long
) {
    suspend fun invoke(FlowCollector: FlowCollector<Status>) {
        delay(timeoutMillis)
        FlowCollector.emit(Status.TIMEOUT)
    }
}
