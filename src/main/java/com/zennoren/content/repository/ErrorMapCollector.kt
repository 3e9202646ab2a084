package com.zennoren.content.repository

import com.zennoren.content.exception.toCnaNetworkException
import com.zennoren.content.model.Article
import com.zennoren.model.Resource
import kotlinx.coroutines.flow.FlowCollector

// Emits each received article as an error resource with the converted network exception.
class ErrorMapCollector<in T>(
    private val collector: FlowCollector<Resource<Article?>>,
    private val error: Throwable
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The failure is converted on every emission; a null article still yields an error
        // resource with null data.
        collector.emit(Resource.error(error.toCnaNetworkException(), (value as Article?)))
    }
}
