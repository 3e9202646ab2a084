/*
 * Forwards only the status of each received Resource to the wrapped collector.
 */
package com.zennoren.ui.main.video_details

import com.zennoren.model.Resource
import com.zennoren.model.Status
import kotlinx.coroutines.flow.FlowCollector

class ResourceStatusMapper<T>(private val collector: FlowCollector<Status>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Values that are not a Resource make this cast throw.
        collector.emit((value as Resource<*>).status)
    }
}
