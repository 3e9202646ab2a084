package com.zennoren.ui

import com.zennoren.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ErrorFlow(
    private val source: Flow<Resource<Unit>>,
) : Flow<Throwable?> {
    /**
     * Maps rather than filters, giving one output per source element, successes included.
     */
    override suspend fun collect(collector: FlowCollector<Throwable?>) {
        source.collect(ErrorCollector(collector))
    }
}
