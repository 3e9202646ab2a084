/*
 * Works inside a flow's collect: upstream calls emit once per value, and nothing is kept between
 * calls.
 */
package com.zennoren.ui.main.topic_landing

import kotlinx.coroutines.flow.FlowCollector

/** Passes on only `true` values. */
class EvneBexViewModelFilter4Collector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {

	override suspend fun emit(it: Boolean) {
		// emit(false) returns without emitting.
		if (it) {
			downstream.emit(it)
		}
	}
}
