package com.zennoren.content.repository

import com.zennoren.content.model.Article
import com.zennoren.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Wraps each article in an error resource carrying the given failure.
class ErrorMapFlow(
    private val upstream: Flow<Article?>,
    private val error: Throwable
) : Flow<Resource<Article?>> {
    /**
     * Every upstream emission, not just the first, becomes an error resource carrying this same
     * failure.
     */
    override suspend fun collect(collector: FlowCollector<Resource<Article?>>) {
        upstream.collect(ErrorMapCollector(collector, error))
    }
}
