/*
 * Forwards only upstream values that are Article instances to the wrapped collector; all other
 * values, including null, are silently dropped.
 */
package com.zennoren.ui.main.details.article

import com.zennoren.content.model.Article
import kotlinx.coroutines.flow.FlowCollector

class ArticleFilterCollector<T> constructor(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Article) {
            collector.emit(value)
        }
    }
}
