/*
 * Builds a SubscriptionRequest from each article's programme and passes it downstream in arrival
 * order, suspending until the downstream collector returns.
 */
package com.zennoren.ui.main.video_details

import app.account.SubscriptionRequest
import com.zennoren.content.model.Article
import kotlinx.coroutines.flow.FlowCollector

internal class VideoDetailsMapNotNull7Collector(
    private val collector: FlowCollector<SubscriptionRequest>,
) : FlowCollector<Article> {
    override suspend fun emit(value: Article) {
        // Articles without a programme or programme uuid are skipped
        val model =
            value
                .programme
                ?.let {
                    val uuid = it.uuid
                    if (uuid != null) {
                        // Only the uuid is checked for null here; id and name are passed through
                        // as they are.
                        SubscriptionRequest(uuid, it.id, it.name)
                    } else {
                        null
                    }
                }
        if (model != null) {
            collector.emit(model)
        }
    }
}
