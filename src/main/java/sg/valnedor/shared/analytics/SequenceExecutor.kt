/*
 * Runs submitted suspend blocks one at a time on a shared scope. Their Jobs are queued in a
 * MutableSharedFlow that one collector, subscribed in init before any emit, joins in order.
 */
package sg.valnedor.shared.analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SequenceExecutor(
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    private val capacity: Int = 30
) {
    private val jobs = MutableSharedFlow<Job>(
        replay = 1,
        extraBufferCapacity = capacity,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    init {
        // Jobs are started lazily and joined one after another, so they run in sequence
        scope.launch(start = CoroutineStart.UNDISPATCHED) { jobs.onEach { it.join() }.collect() }
    }

    /**
     * With a non-lazy start the block begins at once, alongside earlier jobs, and the collector's
     * join only waits for it.
     */
    fun executeJob(
        start: CoroutineStart = CoroutineStart.LAZY,
        block: suspend CoroutineScope.() -> Unit
    ) {
        scope.launch(start = start) {
            block()
        }.let {
            // tryEmit never suspends. With the default capacity the buffer holds 31 jobs (replay 1
            // plus 30); beyond that the oldest is dropped, and a dropped lazy job is never
            // started.
            jobs.tryEmit(it)
        }
    }
}
