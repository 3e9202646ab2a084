/*
 * Exposes only the success items of a Resource<Unit> flow through SuccessFilterCollector.
 */
package com.zennoren.ui

import com.zennoren.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessFilterFlow(
    private val source: Flow<Resource<Unit>>,
) : Flow<Resource<Unit>> {
    override suspend fun collect(collector: FlowCollector<Resource<Unit>>) {
        // The source is collected again on every collect call.
        source.collect(SuccessFilterCollector(collector))
    }
}
