package p.haeg.adnetwork

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

private var syncJob: Job? = null
private var timeoutJob: Job? = null

var syncState: SyncResult = SyncResult.SUCCESS
/**
 * Without replay or buffer, a signal sent while no loop is waiting in first() is dropped, so a
 * wake-up during a running sync cycle is lost.
 */
private val wakeUpChannel = MutableSharedFlow<Unit>()

/**
* Cancels the active synchronization job if it is running.
*/
private fun cancelSyncJob() {
    syncJob?.cancel()
}

/**
* Wakes up the configuration synchronization mechanism by emitting a signal to the wake-up channel.
*/
fun wakeUpConfigSync() {
    ScopeProvider.getSharedScope().launch {
        // emit suspends until subscribers take the value, so it runs in its own coroutine and the
        // caller is not blocked.
        wakeUpChannel.emit(Unit)
    }
}

/**
* Creates asynchronous tasks for enabled services and invokes their synchronization methods.
*
* @param scope The coroutine scope in which the tasks are executed.
* @param ahServices An array of AhService instances to be synchronized.
* @param ahCallback The callback to handle synchronization results.
* @return A list of Deferred objects representing the tasks.
*/
private suspend fun createTasks(
    scope: CoroutineScope,
    ahServices: Array<out AhService>,
    ahCallback: AhCallback,
): List<Deferred<Unit>> {
    val deferredTasks = mutableListOf<Deferred<Unit>>()

    // Iterate over the list of services and launch a coroutine for each service that is enabled
    for (service in ahServices) {
        if (service.isEnabled()) {
            // Start an asynchronous task in the provided CoroutineScope
            val deferred: Deferred<Unit> = scope.async {
                // Call the sync method on the service and provide the ahCallback
                service.sync(ahCallback)
            }

            // Attach a completion handler to the Deferred object
            // When the deferred task is done (whether successfully or with an error), this block will be invoked
            deferred.invokeOnCompletion {
                // Cancel the service after the task completes
                service.cancel()
            }

            // Add the deferred task to the list of all tasks
            deferredTasks.add(deferred)
        }
    }

    return deferredTasks // Return all jobs so we can wait for them if necessary
}

/**
* Retrieves the timeout duration from the provided services, or 0 if none of them specifies one.
*/
private fun getTimeoutFromServices(ahServices: Array<out AhService>): Long {
    // Array order decides: the first enabled service with a positive timeout wins, and later ones
    // are ignored.
    return ahServices.mapNotNull {
        val timeout = it.getTimeout()
        if (it.isEnabled() && timeout > 0) timeout else null
    }.firstOrNull() ?: 0L
}

/**
* Creates a CoroutineExceptionHandler to handle exceptions during coroutine execution.
*/
private fun createExceptionHandler(
    callbackCoroutineDispatcher: CoroutineDispatcher,
    ahCallback: AhCallback,
) = CoroutineExceptionHandler { _, throwable ->
    ErrorLogger.log(throwable)
    // A service sync that throws fails its async and cancels the whole loop, so FAILURE_AND_STOP
    // is reported and no later cycle runs.
    invokeCallback(callbackCoroutineDispatcher, ahCallback, SyncResult.FAILURE_AND_STOP)
}

/**
* Invokes the provided callback with the given result and resets the associated services.
*/
fun invokeCallback(
    callbackCoroutineDispatcher: CoroutineDispatcher,
    ahCallback: AhCallback,
    result: SyncResult,
    vararg ahServices: AhService,
) {
    // Services are reset right away, before the callback is delivered on its dispatcher.
    ahServices.forEach {
        it.reset()
    }

    ScopeProvider.getSharedScope().launch(
        callbackCoroutineDispatcher
    ) {
        ahCallback.onSyncResult(result)
    }
}

/**
 * Starts an infinite synchronization process using the given services.
 */
fun synchronizeConfigCoroutines(
    serviceCoroutineDispatcher: CoroutineDispatcher,
    callbackCoroutineDispatcher: CoroutineDispatcher,
    ahCallback: AhCallback,
    blocklistConfig: BlocklistConfig,
    vararg ahServices: AhService,
) {
    // Only one loop should run at a time, so any previous one is cancelled first, together with
    // its waiting child.
    cancelSyncJob()

    syncJob = ScopeProvider.getSharedScope().launch(
        serviceCoroutineDispatcher +
                createExceptionHandler(
                    callbackCoroutineDispatcher,
                    ahCallback
                )
    ) {
        while (isActive) { // Infinite loop
            // First, process the BlocklistConfig if needed
            createTasks(this, arrayOf(blocklistConfig), ahCallback = ahCallback).awaitAll()

            // Then run all enabled services concurrently and wait for them to complete
            createTasks(
                this,
                ahServices,
                ahCallback = ahCallback
            ).awaitAll()

            invokeCallback(callbackCoroutineDispatcher, ahCallback, syncState, *ahServices)

            // Falls back to 2 hours when no service specifies a timeout
            val timeout = getTimeoutFromServices(ahServices).takeIf { it > 0 } ?: 7_200_000L
            // The first cycle reports the initial syncState and later cycles report
            // SUCCESS_PERIODIC.
            syncState = SyncResult.SUCCESS_PERIODIC

            // The catch also takes the CancellationException thrown by join() when syncJob is
            // cancelled; the isActive check then ends the loop.
            try {
                // Wait until a wake-up signal arrives or the timeout elapses
                timeoutJob = launch {
                    // A timeout cancels only this child coroutine, so join() returns normally and
                    // the loop starts the next cycle.
                    withTimeout(timeout) {
                        wakeUpChannel.first()
                    }
                }
                timeoutJob?.join()
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }
}
