package com.zennoren.ui.main.topic_landing

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** Switches to the topic details flow for the latest topic pair. */
class EvneBexViewModelFlatMapLatest3(private val model: EvneBexViewModel) :
	suspend (FlowCollector<Any?>, Pair<String, *>) -> Unit {

	override suspend fun invoke(flowCollector: FlowCollector<Any?>, pair: Pair<String, *>) {
		// Only pair.first reaches getTopicDetails; the second element is never read here.
		val topicDetails = rx.f_2.R(model.evneBexRepository.getTopicDetails(pair.first), EvneBexViewModelSubscriptionRequestResourceFlow(model))
		flowCollector.emitAll(topicDetails)
	}
}
