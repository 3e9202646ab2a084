/*
 * Forwards each resource's data to the wrapped collector in arrival order. Emit suspends until the
 * downstream collector returns, so back-pressure reaches upstream directly.
 */
package com.zennoren.ui.main.video_details

import com.zennoren.content.model.ArticleDetails
import com.zennoren.model.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class VideoDetailsMapNotNull6Collector(
    private val collector: FlowCollector<ArticleDetails>,
) : FlowCollector<Resource<ArticleDetails>> {
    override suspend fun emit(value: Resource<ArticleDetails>) {
        // Resources without data are skipped
        val data = value.data
        if (data != null) {
            collector.emit(data)
        }
    }
}
