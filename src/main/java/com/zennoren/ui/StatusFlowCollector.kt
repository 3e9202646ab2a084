/*
 * Emits each incoming Resource's status unchanged; it reads no data or error, so payload type is
 * ignored.
 */
package com.zennoren.ui

import com.zennoren.model.Resource
import com.zennoren.model.Status
import kotlinx.coroutines.flow.FlowCollector

class StatusFlowCollector(
    private val collector: FlowCollector<Status>
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        collector.emit(value.status)
    }
}
