package com.zennoren.ui.main.topic_landing

import kotlinx.coroutines.flow.FlowCollector

class EvneBexMap3Collector(
    private val downstream: FlowCollector<Pair<Boolean, Boolean>>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The incoming value is ignored; a fixed pair is emitted.
        val pair = Pair(true, true)
        // EvneBexMap5Collector reads only the second component, which is true here.
        downstream.emit(pair)
    }
}
