/*
 * Forwards each Resource's error unchanged, even when null, so downstream sees one value per
 * upstream resource.
 */
package com.zennoren.ui

import com.zennoren.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class ErrorFlowCollector(
    private val collector: FlowCollector<Throwable?>
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        collector.emit(value.error)
    }
}
