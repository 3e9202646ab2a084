/*
 * Turns a Boolean flow into one that emits the fixed pair (true, false) once per upstream item,
 * through MixedPairCollector.
 */
package com.zennoren.ui.main.tab.watch.program_landing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

internal class MixedPairFlow(private val flow: Flow<Boolean>) : Flow<Pair<Boolean, Boolean>> {

    override suspend fun collect(collector: FlowCollector<Pair<Boolean, Boolean>>) {
        flow.collect(MixedPairCollector(collector))
    }
}
