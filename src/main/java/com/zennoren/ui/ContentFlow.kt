/*
 * Adapts a flow of Event-wrapped throwables into a plain Throwable flow by wrapping each
 * downstream collector.
 */
package com.zennoren.ui

import com.zennoren.model.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContentFlow(
    private val source: Flow<Event<Throwable>>
) : Flow<Throwable> {

    override suspend fun collect(collector: FlowCollector<Throwable>) {
        source.collect(ContentFlowCollector(collector))
    }
}
