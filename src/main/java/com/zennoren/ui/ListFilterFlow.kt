/*
 * Narrows an untyped flow to its List items by collecting the source through ListFilterCollector.
 */
package com.zennoren.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListFilterFlow(
    private val source: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(ListFilterCollector(collector))
    }
}
