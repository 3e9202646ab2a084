package com.zennoren.ui

import com.zennoren.model.Status
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a [Flow] to only forward terminal statuses ([Status.SUCCESS] and
 * [Status.TIMEOUT]), suppressing all other statuses.
 */
class AwaitFetchResultFilteredFlow(
    private val upstream: Flow<Status>
) : Flow<Status> {
    /**
     * Each call wraps the given collector in its own filter, so upstream is collected once per
     * downstream collector.
     */
    override suspend fun collect(collector: FlowCollector<Status>) {
        upstream.collect(AwaitFetchResultFilterCollector(collector))
    }
}
