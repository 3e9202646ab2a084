/*
 * Wraps each received throwable in a new Event before passing it to the wrapped collector.
 */
package com.zennoren.ui.main.video_details

import com.zennoren.model.Event
import kotlinx.coroutines.flow.FlowCollector

class ThrowableEventMapper<T>(private val collector: FlowCollector<Event<Throwable>>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(Event(value as Throwable))
    }
}
