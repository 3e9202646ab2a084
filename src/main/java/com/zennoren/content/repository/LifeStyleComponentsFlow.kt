/*
 * Turns each upstream list of components into a Resource-wrapped list by routing it through
 * LifeStyleComponentsCollector.
 */
package com.zennoren.content.repository

import com.zennoren.content.model.Component
import com.zennoren.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LifeStyleComponentsFlow(
    private val upstream: Flow<List<Component>>
) : Flow<Resource<List<Component>>> {

    override suspend fun collect(collector: FlowCollector<Resource<List<Component>>>) {
        // Each collect starts a new upstream collection, and upstream exceptions reach the caller
        // unwrapped.
        upstream.collect(LifeStyleComponentsCollector(collector))
    }
}
