/*
 * Forwards each Resource's data as EvneBex?, dropping its error. A Resource whose data is null is
 * passed on as a null emission.
 */
package com.zennoren.ui.main.topic_landing

import com.zennoren.content.model.EvneBex
import com.zennoren.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class EvneBexMap6Collector(
    private val downstream: FlowCollector<EvneBex?>
) : FlowCollector<Resource<EvneBex>> {
    override suspend fun emit(value: Resource<EvneBex>) {
        val data = value.data
        downstream.emit(data)
    }
}
