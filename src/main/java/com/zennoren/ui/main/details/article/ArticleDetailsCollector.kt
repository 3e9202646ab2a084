/*
 * Unwraps each upstream Resource and forwards only its non-null data to the wrapped collector.
 */
package com.zennoren.ui.main.details.article

import com.zennoren.content.model.ArticleDetails
import com.zennoren.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class ArticleDetailsCollector<T> constructor(
    private val collector: FlowCollector<ArticleDetails>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a Resource throws ClassCastException here.
        val data = (value as Resource<ArticleDetails>).data
        if (data != null) {
            collector.emit(data)
        }
    }
}
