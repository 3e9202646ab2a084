/*
 * Emits only the second component of each pair; for example, Pair(false, true) emits true.
 */
package com.zennoren.ui.main.topic_landing

import kotlinx.coroutines.flow.FlowCollector

class EvneBexMap5Collector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Pair<Boolean, Boolean>> {
    override suspend fun emit(value: Pair<Boolean, Boolean>) {
        val b = value.second
        downstream.emit(b)
    }
}
