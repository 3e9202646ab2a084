/*
 * Wraps a Boolean flow and forwards each false value to collectors in upstream order.
 */
package com.zennoren.ui.main.video_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes only false values downstream.
 */
class FilterFlow2(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect {
            // Emitting inside upstream's collect keeps downstream in step, with nothing buffered.
            if (!it) collector.emit(it)
        }
    }
}
