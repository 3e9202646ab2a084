package com.zennoren.ui.main.topic_landing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Same shape as EvneBexMap3Flow, but every pair carries false second.
 */
class EvneBexMap4Flow(private val upstream: Flow<Boolean>) : Flow<Pair<Boolean, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<Boolean, Boolean>>) =
        upstream.collect(
            EvneBexMap4Collector(
                collector
            )
        )
}
