/*
 * Forwards value.error only when it is non-null. A Resource with a null error emits nothing here,
 * whatever its data holds.
 */
package com.zennoren.ui.main.video_details

import com.zennoren.content.model.ArticleDetails
import com.zennoren.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class VideoDetailsMapNotNull4Collector(private val collector: FlowCollector<Throwable>) :
    FlowCollector<Resource<ArticleDetails>> {
    override suspend fun emit(value: Resource<ArticleDetails>) {
        value.error?.let { data -> collector.emit(data) }
    }

}
