/*
 * Casts each emitted value to Throwable, wraps it in a fresh Event and emits that to the wrapped
 * collector.
 */
package com.zennoren.ui.main.details.article

import com.zennoren.model.Event
import kotlinx.coroutines.flow.FlowCollector

class ErrorCollector<T>(private val collector: FlowCollector<Event<Throwable>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val error = value as Throwable
        val errorEvent = Event(error)
        collector.emit(errorEvent)
    }
}
