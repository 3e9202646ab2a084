/*
 * Each collect subscribes to upstream through ArticleFilterCollector1, so collectors receive only
 * the Article values it emits.
 */
package com.zennoren.ui.main.video_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ArticleFilterFlow1(public val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ArticleFilterCollector1(collector))
    }
}
