package com.zennoren.ui.main.tab.watch.program_landing

import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

/**
 * Same as SelfPairCollector except that the second value is false.
 */
internal class MixedPairCollector(
    private val collector: FlowCollector<Pair<Boolean, Boolean>>
) : FlowCollector<Boolean> {

    // Входное значение не используется: на каждое выдаётся одна и та же пара.
    override suspend fun emit(value: Boolean) {
        collector.emit(true to false)
    }
}
