/*
 * Emits one error value, possibly null, per source Resource, via ErrorCollector.
 */
package com.zennoren.ui

import com.zennoren.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ErrorFlow(
    private val source: Flow<Resource<*>>,
) : Flow<Throwable?> {
    override suspend fun collect(collector: FlowCollector<Throwable?>) {
        // Nothing is skipped, so null errors are forwarded too.
        source.collect(ErrorCollector(collector))
    }
}
