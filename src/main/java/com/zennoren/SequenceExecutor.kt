package com.zennoren

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * A coroutine-based sequential dispatcher.
 *
 * Ensures jobs are executed in the order they're enqueued using a shared flow.
 * Useful when you need to serialize tasks but keep them within the same coroutine scope.
 * Older jobs are dropped if capacity is exceeded.
 *
 * @param scope The CoroutineScope in which the jobs will be executed (default is Dispatchers.Default).
 * @param capacity The max number of pending jobs allowed in the queue (default is 30).
 */
class SequenceExecutor(
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    private val capacity: Int = 30
) {
    companion object

    // A hot flow buffer that stores recent jobs, dropping older ones on overflow
    private val jobChannel = MutableSharedFlow<Job>(1, capacity, BufferOverflow.DROP_OLDEST)

    init {
        // Collect and wait on each job one by one to preserve order of execution
        scope.launch(start = CoroutineStart.UNDISPATCHED) { jobChannel.onEach { it.join() }.collect() }
    }

    /**
     * Enqueue a new coroutine job to be executed sequentially.
     *
     * @param start Optional CoroutineStart behavior (default is LAZY).
     * @param block The suspend block to be executed.
     */
    fun executeJob(start: CoroutineStart = CoroutineStart.LAZY, block: suspend CoroutineScope.() -> Unit) {
        // Only LAZY keeps ordering; any other start mode runs the block at once, outside the
        // queue.
        val job = scope.launch(start = start) { block() }
        jobChannel.tryEmit(job)
    }
}
