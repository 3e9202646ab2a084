/*
 * Filters emissions so only Article instances reach the downstream collector; the value itself is
 * forwarded unchanged.
 */
package com.zennoren.ui.main.video_details

import com.zennoren.content.model.Article
import kotlinx.coroutines.flow.FlowCollector

public class ArticleFilterCollector4<T>(public val downstream: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(`value`: T) {
        if(value is Article) downstream.emit(value)
    }
}
