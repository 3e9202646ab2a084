/*
 * Exposes each pair's second Boolean by collecting upstream through EvneBexMap5Collector; after
 * EvneBexMap3Flow this is always true.
 */
package com.zennoren.ui.main.topic_landing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EvneBexMap5Flow(private val upstream: Flow<Pair<Boolean, Boolean>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(
            EvneBexMap5Collector(
                collector
            )
        )
}
