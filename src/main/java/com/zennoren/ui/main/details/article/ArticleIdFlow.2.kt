/*
 * Adapts a flow of untyped values into a String flow by collecting the source through
 * ArticleIdCollector.
 */
package com.zennoren.ui.main.details.article

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ArticleIdFlow(private val source: Flow<Any?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(ArticleIdCollector(collector))
    }
}
