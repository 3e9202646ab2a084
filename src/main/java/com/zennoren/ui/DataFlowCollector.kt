/*
 * Passes each Resource's component list downstream and skips resources whose data is null, so the
 * downstream never receives null.
 */
package com.zennoren.ui

import com.zennoren.content.model.Component
import com.zennoren.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class DataFlowCollector(
    private val collector: FlowCollector<List<Component>>
) : FlowCollector<Resource<List<Component>>> {

    override suspend fun emit(value: Resource<List<Component>>) {
        value.data?.let { collector.emit(it) }
    }
}
