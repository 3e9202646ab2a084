/*
 * Wraps each value sent to the downstream collector as a successful Resource of Article.
 */
package com.zennoren.content.repository

import com.zennoren.content.model.Article
import com.zennoren.model.Resource
import kotlinx.coroutines.flow.FlowCollector

private class ArticleResourceCollector<T>(
    private val collector: FlowCollector<Resource<Article>>
) : FlowCollector<T> {
    /**
     * The cast is unchecked, so a value that is not an Article throws ClassCastException here.
     */
    override suspend fun emit(value: T) =
        collector.emit(Resource.success(value as Article))
}
