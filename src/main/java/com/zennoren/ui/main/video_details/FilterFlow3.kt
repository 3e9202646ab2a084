/*
 * Passes through only the true values of the wrapped Boolean flow, the same as FilterFlow1.
 */
package com.zennoren.ui.main.video_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterFlow3(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect {
            // A true upstream value becomes one emission downstream, and a false one becomes none.
            if (it) collector.emit(it)
        }
    }
}
