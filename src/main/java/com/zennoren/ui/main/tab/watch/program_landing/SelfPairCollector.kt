package com.zennoren.ui.main.tab.watch.program_landing

import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

/**
 * Differs from MixedPairCollector only in emitting true, not false, as the second value.
 */
internal class SelfPairCollector(private val collector: FlowCollector<Pair<Boolean, Boolean>>) :
    FlowCollector<Boolean> {

    // Входное значение не используется: на каждое выдаётся одна и та же пара.
    override suspend fun emit(value: Boolean) {
        collector.emit(true to true)
    }
}
