/*
 * Re-exposes an upstream Boolean flow with its false values dropped.
 */
package com.zennoren.ui.main.tab.watch.program_landing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterFour(private val upstream: Flow<Boolean>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect starts a fresh upstream collection through a new filtering wrapper.
        upstream.collect(
            FilterFourCollector(collector)
        )
    }
}
