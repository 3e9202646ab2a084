/*
 * Exposes only the component lists from a Resource flow; each collect call wraps the caller's
 * collector in a fresh DataFlowCollector.
 */
package com.zennoren.ui

import com.zennoren.content.model.Component
import com.zennoren.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataFlow(
    private val source: Flow<Resource<List<Component>>>
) : Flow<List<Component>> {

    override suspend fun collect(collector: FlowCollector<List<Component>>) {
        source.collect(DataFlowCollector(collector))
    }
}
