/*
 * Wraps a Status flow so each collection sends the upstream values through a new
 * ArticleViewModelFilterCollector built around the caller's collector.
 */
package com.zennoren.ui.main.details.article

import com.zennoren.model.Status
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes the upstream status values through [ArticleViewModelFilterCollector].
 */
internal class ArticleViewModelFilterFlow(
    private val upstream: Flow<Status>,
) : Flow<Status> {
    override suspend fun collect(collector: FlowCollector<Status>) {
        // Upstream is collected again on every call.
        upstream.collect(ArticleViewModelFilterCollector(collector))
    }
}
