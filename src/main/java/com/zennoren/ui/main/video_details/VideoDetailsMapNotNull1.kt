/*
 * Turns a flow of Resource wrappers into a flow of their ArticleDetails payloads. Collection is
 * delegated upstream through VideoDetailsMapNotNull1Collector, which filters out items with no
 * data.
 */
package com.zennoren.ui.main.video_details

import com.zennoren.content.model.ArticleDetails
import com.zennoren.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VideoDetailsMapNotNull1(private val upstream: Flow<Resource<ArticleDetails>>) :
    Flow<ArticleDetails> {
    override suspend fun collect(collector: FlowCollector<ArticleDetails>) {
        upstream.collect(VideoDetailsMapNotNull1Collector(collector))
    }

}
