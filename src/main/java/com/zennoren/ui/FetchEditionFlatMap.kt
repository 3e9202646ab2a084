package com.zennoren.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

// Latest-only transform: each trigger switches to a fresh edition-result flow.
class FetchEditionFlatMap(
    val model: HomeDataViewModel,
)

suspend operator fun FetchEditionFlatMap.invoke(
    collector: FlowCollector<Any?>,
    value: Unit,
) {
    /**
     * The Unit trigger carries no data, so the result depends only on model state.
     */
    collector.emitAll(flow(fetchEditionResult(model)))
}
