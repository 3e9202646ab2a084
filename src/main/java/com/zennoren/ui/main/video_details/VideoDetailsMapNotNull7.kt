/*
 * Maps a flow of articles to subscription requests for their programmes, handing each article to
 * VideoDetailsMapNotNull7Collector, which drops any it cannot build a request from.
 */
package com.zennoren.ui.main.video_details

import app.account.SubscriptionRequest
import com.zennoren.content.model.Article
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VideoDetailsMapNotNull7(
    private val upstream: Flow<Article>,
) : Flow<SubscriptionRequest> {
    override suspend fun collect(collector: FlowCollector<SubscriptionRequest>) {
        upstream.collect(VideoDetailsMapNotNull7Collector(collector))
    }
}
