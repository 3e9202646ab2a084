/*
 * Forwards a value downstream only when it is an Article; nulls and all other values are dropped
 * unchanged.
 */
package com.zennoren.ui.main.video_details

import com.zennoren.content.model.Article
import kotlinx.coroutines.flow.FlowCollector

public class ArticleFilterCollector1<T>(public val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(`value`: T) {
        if(value is Article) downstream.emit(value)
    }
}
