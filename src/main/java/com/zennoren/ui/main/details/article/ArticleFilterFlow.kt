package com.zennoren.ui.main.details.article

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the upstream values that are articles.
 */
class ArticleFilterFlow constructor(private val upstream: Flow<Any?>) : Flow<Any?> {
    /**
     * Each collect starts a fresh collection of the upstream with a new filtering collector.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ArticleFilterCollector(collector))
    }
}
