/*
 * Re-emits only the true values of a wrapped Boolean flow.
 */
package com.zennoren.ui.main.video_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterFlow1(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    /**
     * Each collect call starts a fresh collection of upstream.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect {
            if (it) collector.emit(it)
        }
    }
}
