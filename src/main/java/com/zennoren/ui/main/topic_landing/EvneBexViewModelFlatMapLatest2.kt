package com.zennoren.ui.main.topic_landing

import com.zennoren.ui.main.sort_filter.SortFilter

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** Switches to the topic landing flow for the latest (topic, page, filter) triple. */
class EvneBexViewModelFlatMapLatest2(private val model: EvneBexViewModel) :
	suspend (FlowCollector<Any?>, Triple<Pair<String, Boolean>, Int, SortFilter>) -> Unit {

	override suspend fun invoke(flowCollector: FlowCollector<Any?>, triple: Triple<Pair<String, Boolean>, Int, SortFilter>) {
		// Arguments map positionally, e.g. (("x", true), 2, f) calls getEvneBex("x", true, 2,
		// f); reordering the triple changes the call.
		val evneBex = model.evneBexRepository.getEvneBex(triple.first.first, triple.first.second, triple.second, triple.third)
		flowCollector.emitAll(evneBex)
	}
}
