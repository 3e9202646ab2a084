/*
 * Passes each emitted value on only if it is an Article, dropping null and every other type.
 */
package com.zennoren.ui.main.video_details

import com.zennoren.content.model.Article
import kotlinx.coroutines.flow.FlowCollector

public class ArticleFilterCollector3<T>(public val downstream: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(`value`: T) {
        if(value is Article) downstream.emit(value)
    }
}
