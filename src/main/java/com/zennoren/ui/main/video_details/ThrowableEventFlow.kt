package com.zennoren.ui.main.video_details

import com.zennoren.model.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Wraps each throwable of the upstream flow in an event. */
class ThrowableEventFlow(private val upstream: Flow<*>) : Flow<Event<Throwable>> {

    override suspend fun collect(collector: FlowCollector<Event<Throwable>>) {
        // Every collect call re-collects upstream, so each collector receives its own separate
        // events.
        upstream.collect(ThrowableEventMapper<Any?>(collector))
    }
}
