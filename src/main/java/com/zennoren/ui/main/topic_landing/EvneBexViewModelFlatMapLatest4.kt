/*
 * Turns the authentication flag into a followed-topics flow, then forwards everything from that
 * flow after wrapping it in EvneBexViewModelFollowStatusMap.
 */
package com.zennoren.ui.main.topic_landing

import com.zennoren.model.Resource

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/** Emits the follow status; signed-out users get an empty followed list. */
class EvneBexViewModelFlatMapLatest4(private val model: EvneBexViewModel) :
	suspend (FlowCollector<Any?>, Boolean) -> Unit {

	override suspend fun invoke(flowCollector: FlowCollector<Any?>, isUserAuthenticated: Boolean) {
		// A false flag skips the repository call entirely.
		val followedTopics = if (!isUserAuthenticated) {
			flowOf(Resource.success(emptyList()))
		} else {
			model.userInfoRepository.fetchFollowedTopics()
		}
		// The flag is also passed to the wrapper; emitAll returns only when that flow completes.
		flowCollector.emitAll(EvneBexViewModelFollowStatusMap(followedTopics, model, isUserAuthenticated))
	}
}
