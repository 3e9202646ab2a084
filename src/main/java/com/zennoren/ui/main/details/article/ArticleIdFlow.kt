/*
 * Wraps an untyped upstream flow as a flow of article ids by routing each collection through an
 * ArticleIdCollector.
 */
package com.zennoren.ui.main.details.article

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream article to its id.
 */
class ArticleIdFlow constructor(private val upstream: Flow<Any?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ArticleIdCollector(collector))
    }
}
