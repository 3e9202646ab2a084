/*
 * Passes on only Resources for which isError holds and drops every other item.
 */
package com.zennoren.ui

import com.zennoren.model.Resource
import com.zennoren.model.Resource.Companion.isError
import kotlinx.coroutines.flow.FlowCollector

class ErrorFilterCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A non-Resource item makes this cast throw.
        if ((value as Resource<*>).isError()) collector.emit(value)
    }
}
