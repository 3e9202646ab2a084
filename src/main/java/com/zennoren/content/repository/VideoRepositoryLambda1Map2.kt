/*
 * Turns a flow of articles into error Resources that all carry the same throwable given at
 * construction.
 */
package com.zennoren.content.repository

import com.zennoren.content.model.Article
import com.zennoren.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VideoRepositoryLambda1Map2(private val upstream: Flow<Article?>, private val error: Throwable) : Flow<Resource<Article?>> {
	override suspend fun collect(collector: FlowCollector<Resource<Article?>>) {
		// Each upstream article becomes exactly one error emission.
		upstream.collect(VideoRepositoryLambda1Map2Collector(collector, error))
	}
}
