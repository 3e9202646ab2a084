/*
 * Emits the status of every incoming resource to the wrapped collector and does not filter out
 * repeated statuses.
 */
package com.zennoren.ui.main.details.article

import com.zennoren.model.Resource
import com.zennoren.model.Status
import kotlinx.coroutines.flow.FlowCollector

class StatusFirstCollector<T>(
    private val collector: FlowCollector<Status>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val resource = value as Resource<*>
        collector.emit(resource.status)
    }

}
