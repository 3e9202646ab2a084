/*
 * Maps a Resource flow of any payload type to a Status flow, one status per resource, via
 * StatusFlowCollector.
 */
package com.zennoren.ui

import com.zennoren.model.Resource
import com.zennoren.model.Status
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StatusFlow(
    private val source: Flow<Resource<*>>
) : Flow<Status> {

    override suspend fun collect(collector: FlowCollector<Status>) {
        source.collect(StatusFlowCollector(collector))
    }
}
