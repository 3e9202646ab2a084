/*
 * Adapts a Boolean flow into a flow of Boolean pairs. Nothing runs until collect is called, and
 * each call wraps the downstream collector afresh.
 */
package com.zennoren.ui.main.video_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VideoDetailsMap6(private val upstream: Flow<Boolean>) : Flow<Pair<Boolean, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<Boolean, Boolean>>) {
        upstream.collect(VideoDetailsMap6Collector(collector))
    }

}
