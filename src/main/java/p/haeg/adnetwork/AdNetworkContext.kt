/*
 * Routes ad events to callbacks that are registered per AdEvent. Posting an event takes a snapshot
 * of that event's callbacks and starts one coroutine, which runs each callback in its own async
 * child. Those children are recorded in pendingJobs until they finish, and the caller's callback
 * runs when the whole launch completes. processEventsSynchronously lets a caller wait for the
 * unfinished jobs of chosen events. reset drops every subscriber and cancels pending jobs.
 */
package p.haeg.adnetwork

import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import p.haeg.adnetwork.JsonUtils2.runCatchingSafely

class AdNetworkContext(private val coroutineScope: CoroutineScope) {

    /**
     * Each event maps to a synchronized set, so registering the same callback twice keeps one
     * entry.
     */
    private val subscribers = ConcurrentHashMap<AdEvent, MutableSet<(Any?) -> Unit>>()
    private val directResponseSubscribers = ConcurrentHashMap<AdEvent, MutableList<(Any?) -> Any?>>()
    /**
     * Holds only unfinished jobs, because each job removes itself on completion, but the event key
     * stays in the map.
     */
    private val pendingJobs = ConcurrentHashMap<AdEvent, MutableList<Job>>()

    @Synchronized
    fun reset() {
        // Any failure is swallowed so reset never throws; if clearing subscribers fails, pending
        // jobs are left running.
        runCatching {
            clearSubscribers()
            clearPendingJobs()
        }
    }


    fun publish(event: AdEvent, data: Any?) {
        post(event, data) {}
    }

    @Synchronized
    @JvmOverloads
    fun post(event: AdEvent, data: Any?, callback: () -> Unit = {}) {
        // Copying means callbacks subscribed after this call do not receive this post.
        val subscribers = subscribers[event]?.toSet()

        // With no subscribers the callback runs at once on the caller's thread, not in the scope.
        if (subscribers.isNullOrEmpty()) {
            callback.invoke()
            return
        }

        // invokeOnCompletion fires on any outcome, including cancellation through reset, so the
        // callback still runs.
        coroutineScope.launch {
            val jobs = Collections.synchronizedList(LinkedList<Deferred<Unit>>())

            subscribers.forEach { subscriber ->
                createAsyncAndAddSafelyInList(this, subscriber, data, jobs)
            }

            // Jobs are registered only after every async has started; a job that has already
            // finished is added and then removed at once by its completion handler.
            addTasksForEvent(event, jobs)
            jobs.awaitAll()
        }.invokeOnCompletion { callback.invoke() }
    }

    fun subscribe(subscription: EventSubscription<*>?) {
        subscription?.let { sub ->
            sub.callback()?.let {
                subscribe(sub.event(), it)
            }
        }
    }

    private fun createAsyncAndAddSafelyInList(
        coroutineScope: CoroutineScope,
        subscriber: (Any?) -> Unit,
        data: Any?,
        jobs: MutableList<Deferred<Unit>>
    ) {
        runCatchingSafely {
            jobs.add(coroutineScope.async {
                // A child that starts after its parent was cancelled ends here without calling the
                // subscriber.
                ensureActive()
                invokeSafely(subscriber, data)
            })
        }
    }

    // Tracks the running jobs per event until each of them completes
    private fun addTasksForEvent(
        event: AdEvent,
        jobs: MutableList<Deferred<Unit>>
    ) {
        // Only one list is ever stored per event, so concurrent posts share it.
        val eventJobs = pendingJobs.getOrPut(event) {
            Collections.synchronizedList(LinkedList())
        }

        jobs.forEach { deferred ->
            eventJobs.add(deferred.job)
            deferred.invokeOnCompletion {
                eventJobs.remove(deferred.job)
            }
        }
    }

    private fun invokeSafely(subscriber: (Any?) -> Unit, data: Any?) {
        runCatchingSafely { subscriber.invoke(data) }
    }

    // Waits for the pending jobs of the given events, then invokes the callback
    fun processEventsSynchronously(events: Array<AdEvent>, callback: () -> Unit) {
        if (events.isEmpty()) {
            callback()
            return
        }

        // Only jobs pending at this moment are awaited, and jobs from later posts are ignored.
        val jobs = LinkedList<Job>()
        events.forEach { event ->
            pendingJobs[event]?.let { jobs.addAll(it) }
        }

        if (jobs.isEmpty()) {
            callback()
            return
        }

        coroutineScope.launch {
            ensureActive()
            // joinAll waits for cancelled jobs too, so the callback follows every listed job's
            // end.
            jobs.joinAll()
        }.invokeOnCompletion { callback() }
    }

    private fun clearSubscribers() {
        subscribers.values.forEach { it.clear() }
        subscribers.clear()
        clearDirectResponseSubscribers()
    }

    fun unsubscribe(subscription: EventSubscription<*>?) {
        subscription?.let {
            unsubscribe(it.event(), it.callback())
            it.clear()
        }
    }

    fun subscribeAll(data: List<EventSubscription<*>>) {
        data.forEach {
            it.callback()?.let { callback ->
                subscribe(it.event(), callback)
            }
        }
    }


    fun unsubscribeAll(data: List<EventSubscription<*>>) {
        data.forEach {
            unsubscribe(it.event(), it.callback())
            it.clear()
        }
    }

    fun clearDirectResponseSubscribers() {
        directResponseSubscribers.values.forEach { it.clear() }
        directResponseSubscribers.clear()
    }

    fun <T> subscribe(event: AdEvent, callback: (T) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val subscriber = tryOrNull { callback as (Any?) -> Unit } ?: return
        val set = subscribers.getOrPut(event) { Collections.synchronizedSet(mutableSetOf()) }
        set.add(subscriber)
    }

    fun <T> unsubscribe(event: AdEvent, callback: ((T) -> Unit)?) {
        // Removal only matches the same callback instance that was subscribed.
        subscribers[event]?.remove(callback)
    }


    fun clearPendingJobs() {
        pendingJobs.forEach {
            // Iterating a synchronized list requires holding its lock.
            synchronized(it.value) {
                it.value.forEach {
                    it.cancel()
                }
                it.value.clear()
            }
        }
        pendingJobs.clear()
    }

}
