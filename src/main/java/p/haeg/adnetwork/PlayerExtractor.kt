/*
 * Finds a player object of a requested class in an activity, a view group or another source, and
 * passes it to a callback from a coroutine. extract launches a job that calls extractPlayer once.
 * For ViewGroup classes it searches the view tree through ViewFinder first; otherwise, or when the
 * tree has no match, it asks AdObjectFactory2. A found object goes to the callback on the callback
 * dispatcher. Otherwise a PlayerMuter poller keeps fetching when poller parameters exist, or the
 * callback receives null. release stops the poller and cancels the job, clearing the two fields
 * that extract sets.
 */
package p.haeg.adnetwork

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal abstract class PlayerExtractor(
    val playerParams: PlayerParams,
) : PlayerConfigProvider(playerParams) {

    /**
     * Job of the most recent extract call, cancelled and cleared by release.
     */
    private var playerJob: Job? = null
    /**
     * Poller started when the first attempt finds nothing; stopped by release or by its own fetch
     * once the launching scope is inactive.
     */
    private var muter: PlayerMuter<*>? = null

    /**
     * Matches views by the class name of searchedClass, starting at an activity or else at source
     * cast to ViewGroup (null when it is not one). Cancellation is rethrown so a cancelled job
     * stops; any other failure is logged and counts as not found.
     */
    private fun <T> findViewOf(searchedClass: Class<T>, source: Any?): View? {
        return try {
            if (source is Activity) {
                ViewFinder.find(activity = source, arrayOf(searchedClass.name))
            } else {
                ViewFinder.find(playerContainer = source as? ViewGroup, arrayOf(searchedClass.name))
            }
        } catch (t: Throwable) {
            if (t is CancellationException) {
                throw t
            }
            ErrorLogger.log(t)
            null
        }
    }

    /**
     * True only for a ViewGroup type with a source a view search can start from; e.g. a
     * FrameLayout class with an Activity source qualifies, while any class with a String source
     * does not.
     */
    private fun <T> isViewContainer(
        searchedClass: Class<T>,
        source: Any?,
    ): Boolean {
        return ViewGroup::class.java.isAssignableFrom(searchedClass) &&
                (source is Activity || source is ViewGroup)
    }

    /**
     * Returns whether the callback ran, so extract knows when to fall back to polling or to
     * reporting null.
     */
    private suspend fun <T> invokeCallbackIfNotNull(
        obj: T?,
        callback: (T) -> Unit,
    ): Boolean {
        return if (obj != null) {
            invokeCallback(obj, callback)
            true
        } else {
            false
        }
    }

    /**
     * Checks for cancellation after switching dispatchers, so a job cancelled during the switch
     * does not deliver.
     */
    private suspend fun <T> invokeCallback(obj: T, callback: (T) -> Unit) {
        withContext(playerParams.callbackDispatcher) {
            ensureActive()
            callback(obj)
        }
    }

    /**
     * Returns immediately; the result arrives only through callback.
     */
    fun <T> extract(extract: Class<T>, fromObject: Any, callback: (T) -> Unit) {
        playerJob = playerParams.coroutineScope.launch {
            ensureActive()
            val obj = extractPlayer(extract, fromObject)
            // Re-checks after the synchronous lookup, so a release during it stops further work.
            ensureActive()
            requireNonNullObject(obj, extract)

            val invoked = invokeCallbackIfNotNull(obj, callback)
            // Nothing found on the first try: poll when poller parameters are configured,
            // otherwise deliver null straight away.
            if (!invoked) {
                val dynamicPollerParams = playerParams.dynamicPollerParams
                if (dynamicPollerParams != null) {
                    startPoller(this, dynamicPollerParams, extract, fromObject, callback)
                } else {
                    // no player found and no poller configured: report null to the caller
                    invokeCallback(null as T, callback)
                }
            }
        }
    }

    private fun <T> requireNonNullObject(obj: T?, objClass: Class<T>) {
        if (obj == null) {
        }
    }

    /**
     * Builds the object through AdObjectFactory2, keyed by this player's reflection id and the md
     * metadata of playerConfig.
     */
    fun <T> extractViaAdapter(clazz: Class<T>, source: Any?): T? {
        return AdObjectFactory2.create(
            playerParams.reflectionId,
            clazz,
            source,
            playerConfig.md
        )
    }

    private fun <T> startPoller(
        scope: CoroutineScope,
        dynamicPollerParams: AdData2,
        clazz: Class<T>,
        from: Any?,
        callback: (T) -> Unit,
    ) {
        // Prevents a poller from starting for a job cancelled during the first attempt.
        scope.ensureActive()
        // fetch stops the poller itself once the launching job is inactive, then throws through
        // ensureActive so no further lookup runs; extractCallback also checks cancellation before
        // passing a fetched object to callback.
        muter = PlayerMuter.start(
            dynamicPollerParams,
            fetch = {
                if (!scope.isActive) {
                    muter?.stop()
                }
                scope.ensureActive()
                extractPlayer(clazz, from)
            },
            extractCallback = {
                scope.ensureActive()
                callback(it)
            }
        )
    }

    /**
     * Stops polling before cancelling the job and nulls both fields, so a second call does nothing
     * and a later extract starts fresh.
     */
    fun release() {
        muter?.stop()
        muter = null
        playerJob?.cancel()
        playerJob = null
    }

    /**
     * Lookup used both by the first attempt and by each poller fetch; exceptions are logged and
     * give null.
     */
    fun <T> extractPlayer(clazz: Class<T>, from: Any?): T? {
        return try {
            if (isViewContainer(clazz, from)) {
                (findViewOf(clazz, from) as T?) ?: extractViaAdapter(clazz, from)
            } else {
                extractViaAdapter(clazz, from)
            }
        } catch (t: Exception) {
            ErrorLogger.log(t)
            null
        }
    }
}
