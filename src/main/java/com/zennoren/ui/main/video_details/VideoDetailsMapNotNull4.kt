/*
 * Turns a flow of Resource wrappers into a flow of their Throwable errors. Collection is delegated
 * upstream through VideoDetailsMapNotNull4Collector, which skips items without an error.
 */
package com.zennoren.ui.main.video_details

import com.zennoren.content.model.ArticleDetails
import com.zennoren.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VideoDetailsMapNotNull4(private val upstream: Flow<Resource<ArticleDetails>>) :
    Flow<Throwable> {
    override suspend fun collect(collector: FlowCollector<Throwable>) {
        upstream.collect(VideoDetailsMapNotNull4Collector(collector))
    }

}
