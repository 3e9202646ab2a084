package com.zennoren.ui.main.details.article

import app.navigation4.CountDownInterval
import com.zennoren.util.tickerFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach

/**
 * On every tick refreshes the live events for the given id.
 */
internal suspend fun ArticleViewModel.emitRefreshTicks(collector: FlowCollector<Any?>, s: String) {
    // onEach calls refreshLiveEvents(s) before each tick is emitted; emitAll returns only once the
    // ticker flow ends.
    collector.emitAll(
        this.clock.tickerFlow(CountDownInterval.interval()).onEach {
            this.refreshLiveEvents(s)
        }
    )
}
