/*
 * Casts each value to Resource and forwards only a non-null error to the wrapped collector; values
 * without an error are dropped.
 */
package com.zennoren.ui.main.details.article

import com.zennoren.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class ArticleErrorCollector<T>(
    private val collector: FlowCollector<Throwable>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        (value as Resource<*>).error
            ?.also { collector.emit(it) }
    }

}
