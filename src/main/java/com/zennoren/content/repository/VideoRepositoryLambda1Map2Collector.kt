/*
 * Wraps each article in an error Resource that pairs the stored throwable, converted by
 * toCnaNetworkException, with that article as data.
 */
package com.zennoren.content.repository

import com.zennoren.content.exception.toCnaNetworkException
import com.zennoren.content.model.Article
import com.zennoren.model.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class VideoRepositoryLambda1Map2Collector(private val collector: FlowCollector<Resource<Article?>>, private val
	error: Throwable) : FlowCollector<Article?> {
	override suspend fun emit(`value`: Article?) {
		// The conversion runs again for every emitted article rather than once at construction.
		collector.emit(Resource.Companion.error(error.toCnaNetworkException(), value))
	}
}
