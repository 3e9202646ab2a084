/*
 * Feeds the collector ticks from tickerFlow, timed by the model's clock and CountDownInterval.
 */
package com.zennoren.ui

import com.zennoren.util.tickerFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.navigation4.CountDownInterval

// Latest-only transform: each trigger restarts the ticker.
class TimeTickerFlatMap(
    val model: HomeDataViewModel,
)

/**
 * The Unit value is unused, so only its arrival matters.
 */
suspend operator fun TimeTickerFlatMap.invoke(
    collector: FlowCollector<Any?>,
    value: Unit,
) {
    /**
     * This call suspends for as long as the ticker keeps emitting.
     */
    collector.emitAll(
        tickerFlow(
            nowMs = model.clock,
            intervalMs = CountDownInterval.interval(),
            startAtMs = CountDownInterval.interval(),
        )
    )
}
