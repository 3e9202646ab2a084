package com.zennoren.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

// Latest-only transform: each (slug, id) pair switches to a fresh result flow.
class FetchResultFlatMap(
    val model: HomeDataViewModel,
)

suspend operator fun FetchResultFlatMap.invoke(
    collector: FlowCollector<Any?>,
    value: Pair<String, String>,
) {
    val (slug, id) = value
    /**
     * Set before the fetch starts, so it names the new slug even if the fetch fails.
     */
    model.pendingEdition = slug
    /**
     * catch handles only upstream failures; errors thrown by the collector still propagate.
     */
    collector.emitAll(flow(fetchResultFlow(slug, id, model)).catch(fetchResultFailure(model)))
}
