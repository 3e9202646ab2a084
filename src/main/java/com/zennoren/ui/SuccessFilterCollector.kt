package com.zennoren.ui

import com.zennoren.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class SuccessFilterCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every element must be a Resource; anything else fails the cast and ends collection.
        if (Resource.isSuccess(value as Resource<*>)) collector.emit(value)
    }
}
