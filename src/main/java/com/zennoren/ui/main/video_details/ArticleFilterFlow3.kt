/*
 * Wraps upstream so every collection routes through ArticleFilterCollector3, letting only Article
 * values reach the caller.
 */
package com.zennoren.ui.main.video_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ArticleFilterFlow3(public val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ArticleFilterCollector3(collector))
    }
}
