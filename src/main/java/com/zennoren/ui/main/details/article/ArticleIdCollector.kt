/*
 * Replaces each upstream article with its id; any value that is not an Article throws
 * ClassCastException at the cast.
 */
package com.zennoren.ui.main.details.article

import com.zennoren.content.model.Article
import kotlinx.coroutines.flow.FlowCollector

class ArticleIdCollector<T> constructor(
    private val collector: FlowCollector<String>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as Article).id)
    }
}
