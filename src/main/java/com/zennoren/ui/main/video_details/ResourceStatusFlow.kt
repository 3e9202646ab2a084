package com.zennoren.ui.main.video_details

import com.zennoren.model.Status
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each resource of the upstream flow to its status. */
class ResourceStatusFlow(private val upstream: Flow<*>) : Flow<Status> {

    override suspend fun collect(collector: FlowCollector<Status>) {
        // Collects upstream anew per collector, mapping element by element with no buffering.
        upstream.collect(ResourceStatusMapper<Any?>(collector))
    }
}
