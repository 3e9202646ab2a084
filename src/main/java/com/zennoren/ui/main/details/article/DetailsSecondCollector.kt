/*
 * Forwards each resource's data to the wrapped collector and emits nothing for a resource whose
 * data is null.
 */
package com.zennoren.ui.main.details.article

import com.zennoren.content.model.ArticleDetails
import com.zennoren.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class DetailsSecondCollector<T>(
    private val collector: FlowCollector<ArticleDetails>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a Resource fails this cast with ClassCastException.
        val resource = value as Resource<ArticleDetails>
        resource.data?.let { collector.emit(it) }
    }
}
