package com.zennoren.ui.main.topic_landing

import kotlinx.coroutines.flow.FlowCollector

class EvneBexMap4Collector(
    private val downstream: FlowCollector<Pair<Boolean, Boolean>>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The incoming value is ignored; a fixed pair is emitted.
        val pair = Pair(true, false)
        // Passed through EvneBexMap5Collector, this pair yields false.
        downstream.emit(pair)
    }
}
