package com.zennoren.ui.main.video_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits whether each auth state of the upstream flow is the logged-in state. */
class AssetCheckFlow(private val upstream: Flow<*>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emits one Boolean per upstream auth state, including repeats of the same value.
        upstream.collect(AssetCheckMapper<Any?>(collector))
    }
}
