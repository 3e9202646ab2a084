package com.zennoren.ui.main.video_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each article of the upstream flow to its uuid. */
class ArticleUuidFlow(private val upstream: Flow<*>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call collects upstream again with a fresh mapper.
        upstream.collect(ArticleUuidMapper<Any?>(collector))
    }
}
