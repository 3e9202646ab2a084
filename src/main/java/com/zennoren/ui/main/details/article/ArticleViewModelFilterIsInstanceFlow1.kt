/*
 * Narrows an untyped flow to its Article values. Each collect wraps the caller's collector in
 * ArticleViewModelFilterIsInstanceCollector1, which drops every non-Article value, null included.
 */
package com.zennoren.ui.main.details.article

import com.zennoren.content.model.Article
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits only the [Article] values of the upstream flow.
 */
internal class ArticleViewModelFilterIsInstanceFlow1(
    private val upstream: Flow<*>,
) : Flow<Article> {
    override suspend fun collect(collector: FlowCollector<Article>) {
        // Dropped values raise no error, so an upstream with no Articles completes empty.
        upstream.collect(
            ArticleViewModelFilterIsInstanceCollector1(collector)
        )
    }
}
