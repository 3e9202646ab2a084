/*
 * Turns a flow of articles into a flow of successful Resource values, one per upstream article.
 */
package com.zennoren.content.repository

import com.zennoren.content.model.Article
import com.zennoren.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VideoRepositoryLambda0Map2(private val upstream: Flow<Article?>) :
        Flow<Resource<Article?>> {
    override suspend fun collect(collector: FlowCollector<Resource<Article?>>) {
        // Upstream runs only when this flow is collected, and a null article is still wrapped as a
        // success.
        upstream.collect(FlowCollector<Article?> { value ->
            collector.emit(Resource.success(value))
        })
    }
}
