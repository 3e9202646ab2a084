/*
 * Gives a Boolean flow whose every collection runs the upstream through
 * EvneBexViewModelFilter1Collector.
 */
package com.zennoren.ui.main.topic_landing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EvneBexViewModelFilter1(private val upstream: Flow<Boolean>) : Flow<Boolean> {

	override suspend fun collect(downstream: FlowCollector<Boolean>) {
		// Each collect call wraps its own downstream in a new collector.
		upstream.collect(EvneBexViewModelFilter1Collector(downstream))
	}
}
