/*
 * Passes on only Resources for which isSuccess holds and drops the rest.
 */
package com.zennoren.ui

import com.zennoren.model.Resource
import com.zennoren.model.Resource.Companion.isSuccess
import kotlinx.coroutines.flow.FlowCollector

class SuccessFilterCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Non-Resource items throw ClassCastException here.
        if ((value as Resource<*>).isSuccess()) collector.emit(value)
    }
}
