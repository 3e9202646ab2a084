package com.zennoren.ui.main.details.article

import com.zennoren.content.model.ArticleDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream Resource to its data, skipping resources without data.
 */
class ArticleDetailsFlow constructor(private val upstream: Flow<Any?>) : Flow<ArticleDetails> {
    /**
     * Each collect re-collects the upstream; upstream values must be Resource objects.
     */
    override suspend fun collect(collector: FlowCollector<ArticleDetails>) {
        upstream.collect(ArticleDetailsCollector(collector))
    }
}
