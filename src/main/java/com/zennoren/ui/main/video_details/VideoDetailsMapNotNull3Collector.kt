/*
 * Forwards value.data only when it is non-null. A Resource with null data emits nothing, so
 * downstream can see fewer items than upstream.
 */
package com.zennoren.ui.main.video_details

import com.zennoren.content.model.ArticleDetails
import com.zennoren.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class VideoDetailsMapNotNull3Collector(private val collector: FlowCollector<ArticleDetails>) :
    FlowCollector<Resource<ArticleDetails>> {
    override suspend fun emit(value: Resource<ArticleDetails>) {
        value.data?.let { data -> collector.emit(data) }
    }

}
