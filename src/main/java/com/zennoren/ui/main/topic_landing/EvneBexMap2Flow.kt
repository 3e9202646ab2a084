/*
 * Turns an AuthState flow into a login-flag flow: each collect call runs upstream through
 * EvneBexMap2Collector, producing one Boolean per state.
 */
package com.zennoren.ui.main.topic_landing

import auth.AuthState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EvneBexMap2Flow(private val upstream: Flow<AuthState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(
            EvneBexMap2Collector(
                collector
            )
        )
}
