package com.zennoren.ui.main.topic_landing

import com.zennoren.content.repository.TrendingTopicsRepository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** Switches to the trending topics flow built for the latest flag value. */
class EvneBexViewModelFlatMapLatest1(private val repository: TrendingTopicsRepository) :
	suspend (FlowCollector<Any?>, Boolean) -> Unit {

	override suspend fun invoke(flowCollector: FlowCollector<Any?>, it: Boolean) {
		// The flag goes into TrendingTopicsFlow1 together with the repository, so each flag value
		// builds its own flow.
		val trendingTopics = rx.f_2.g(rx.f_2.H(TrendingTopicsFlow1(it, repository)), TrendingTopicsFlow2())
		// emitAll returns only once trendingTopics completes or collection is cancelled.
		flowCollector.emitAll(trendingTopics)
	}
}
