/*
 * Replaces every upstream Boolean, true or false alike, with the pair (true, false) and passes it
 * downstream.
 */
package com.zennoren.ui.main.video_details

import kotlinx.coroutines.flow.FlowCollector

class VideoDetailsMap6Collector(private val collector: FlowCollector<Pair<Boolean,Boolean>>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        collector.emit(Pair(true, false))
    }

}
