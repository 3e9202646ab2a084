/*
 * Unwraps a Resource flow to its data through EvneBexMap6Collector. Nulls are not filtered out, so
 * collectors must handle null EvneBex values.
 */
package com.zennoren.ui.main.topic_landing

import com.zennoren.content.model.EvneBex
import com.zennoren.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EvneBexMap6Flow(private val upstream: Flow<Resource<EvneBex>>) :
    Flow<EvneBex?> {
    override suspend fun collect(collector: FlowCollector<EvneBex?>) =
        upstream.collect(
            EvneBexMap6Collector(
                collector
            )
        )
}
