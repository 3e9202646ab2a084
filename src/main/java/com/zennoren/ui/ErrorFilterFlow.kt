/*
 * Exposes only the error items of a Resource<Unit> flow by filtering through ErrorFilterCollector.
 */
package com.zennoren.ui

import com.zennoren.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ErrorFilterFlow(
    private val source: Flow<Resource<Unit>>,
) : Flow<Resource<Unit>> {
    override suspend fun collect(collector: FlowCollector<Resource<Unit>>) {
        // Each collect call collects the source anew.
        source.collect(ErrorFilterCollector(collector))
    }
}
