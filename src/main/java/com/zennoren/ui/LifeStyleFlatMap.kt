package com.zennoren.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Latest-only transform: each value switches to its lifestyle components flow.
class LifeStyleFlatMap(
    val model: HomeDataViewModel,
)

suspend operator fun LifeStyleFlatMap.invoke(
    collector: FlowCollector<Any?>,
    value: String,
) {
    /**
     * The string goes to the repository unchanged; this suspends until that flow completes.
     */
    collector.emitAll(model.landingRepository.getLifeStyleComponents(value))
}
