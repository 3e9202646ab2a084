/*
 * Turns a Boolean flow into a pair flow through EvneBexMap3Collector, so each upstream emission
 * becomes Pair(true, true) whatever its value.
 */
package com.zennoren.ui.main.topic_landing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EvneBexMap3Flow(
    private val upstream: Flow<Boolean>,
) : Flow<Pair<Boolean, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<Boolean, Boolean>>) =
        upstream.collect(
            EvneBexMap3Collector(
                collector
            )
        )
}
