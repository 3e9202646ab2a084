/*
 * Forwards a Throwable downstream only when contentIfNotHandled yields non-null; otherwise the
 * incoming event is silently dropped.
 */
package com.zennoren.ui

import com.zennoren.model.Event
import kotlinx.coroutines.flow.FlowCollector

class ContentFlowCollector(
    private val collector: FlowCollector<Throwable>
) : FlowCollector<Event<Throwable>> {

    override suspend fun emit(value: Event<Throwable>) {
        value.contentIfNotHandled?.let { collector.emit(it) }
    }
}
