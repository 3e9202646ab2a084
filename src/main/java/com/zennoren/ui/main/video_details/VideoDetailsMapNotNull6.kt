/*
 * Turns a flow of ArticleDetails resources into a flow of their non-null data by wrapping each
 * downstream collector in VideoDetailsMapNotNull6Collector.
 */
package com.zennoren.ui.main.video_details

import com.zennoren.content.model.ArticleDetails
import com.zennoren.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VideoDetailsMapNotNull6(
    private val upstream: Flow<Resource<ArticleDetails>>,
) : Flow<ArticleDetails> {
    override suspend fun collect(collector: FlowCollector<ArticleDetails>) {
        upstream.collect(VideoDetailsMapNotNull6Collector(collector))
    }
}
