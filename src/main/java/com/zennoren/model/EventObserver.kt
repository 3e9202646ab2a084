/*
 * Wraps a LiveData Observer of Event, calling the given lambda only when contentIfNotHandled
 * yields a non-null value.
 */
package com.zennoren.model

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<out T>> {

    override fun onChanged(value: Event<out T>) {
        value.contentIfNotHandled?.let {
            onEventUnhandledContent(it)
        }
    }
}
