/*
 * Forwards each Resource<EvneBex> unchanged to the downstream collector, first handing the error
 * of any value flagged by Resource.isError to viewModel.errorSource.q.
 */
package com.zennoren.ui.main.topic_landing

import com.zennoren.content.model.EvneBex
import com.zennoren.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class EvneBexMap1Collector(
    private val downstream: FlowCollector<Resource<EvneBex>>,
    private val viewModel: EvneBexViewModel
) : FlowCollector<Resource<EvneBex>> {
    override suspend fun emit(value: Resource<EvneBex>) {
        if (Resource.isError(value)) {
            viewModel.errorSource.q(value.error)
        }
        // Error values are forwarded too, so downstream still sees every value in order.
        downstream.emit(value)
    }
}
