/*
 * Runs one batch of enricher functions on the given dispatcher and shares the cached results with
 * many ad requests. A request that arrives while the batch runs, or while nothing is cached, is
 * added as a subscriber. When the job finishes, each subscriber's keys and the shared result map
 * are stored for its AdRequest, and its callback fires. enqueue and the completion handler lock
 * the same instance, so subscribing and draining do not interleave.
 */
package p.haeg.adnetwork

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class DataEnricherTask(
    private val coroutineDispatcher: CoroutineDispatcher
) {

    /**
     * Copy-on-write lets the completion loop remove entries while it iterates over its snapshot.
     */
    private val subscribers = CopyOnWriteArrayList<EnrichmentCallbackData>()
    /**
     * Results keyed by enricher type, shared by all requests and not cleared by this class.
     */
    private val enrichmentResults = ConcurrentHashMap<DataEnricherType, Any?>()

    @Volatile
    private var launchJob: Job? = null

    @Synchronized
    fun enqueue(
        adRequest: AdRequest,
        callback: DataEnricherCallback,
        keys: List<DataEnricherType>,
        params: List<DataEnricherParams>
    ) {
        subscribers.add(EnrichmentCallbackData(
            params = adRequest,
            callback = callback,
            enricherKeys = keys,
        ))

        // Only a caller that finds no running job starts one. Later callers just wait for it, and
        // their params are never run.
        if (launchJob?.isActive == true) {
            return
        }

        launchJob = launchCoroutine(params)
        // Runs after success, failure or cancellation alike; if the job is already complete it
        // runs at once, still inside this lock, which is reentrant.
        launchJob?.invokeOnCompletion {
            synchronized(this@DataEnricherTask) {
                subscribers.forEach {
                    processTaskInstance(it)
                    subscribers.remove(it)
                }
            }
        }
    }

    private fun launchCoroutine(params: List<DataEnricherParams>): Job {
        return CoroutineScopeProvider.scope.launch(coroutineDispatcher) {
            params.forEach {
                // A null result is skipped, which also avoids putting null into ConcurrentHashMap,
                // which rejects null values.
                val data = it.function.invoke() ?: return@forEach
                try {
                    enrichmentResults[it.type] = data
                } catch (t: Exception) {
                    t.log()
                }
            }
        }
    }

    private fun processTaskInstance(enrichmentCallbackData: EnrichmentCallbackData) {
        // The whole shared map is passed along with this request's keys, so a key whose function
        // returned null has no cached value.
        DataEnricherResults.store(
            adRequest = enrichmentCallbackData.params,
            enrichers = enrichmentCallbackData.enricherKeys,
            results = enrichmentResults
        )
        enrichmentCallbackData.callback.onEnriched(enrichmentCallbackData.params)
    }

    fun enrich(
        adRequest: AdRequest,
        callback: DataEnricherCallback,
        vararg enrichers: Pair<DataEnricherType, () -> Any?>
    ) {
        val keys = enrichers.map { it.first }
        val params: List<DataEnricherParams> = enrichers.map { enricher -> DataEnricherParams(enricher.first, enricher.second) }

        // Once the batch has finished and any result is cached, the request is answered at once
        // from the cache and none of its enricher functions are invoked.
        if (enrichmentResults.isEmpty() || launchJob?.isActive == true) {
            // If every function in a finished batch returned null, the cache stays empty, so this
            // request starts a new job with its own functions.
            enqueue(adRequest, callback, keys, params)
        } else {
            DataEnricherResults.store(
                adRequest = adRequest,
                enrichers = keys,
                results = enrichmentResults
            )
            callback.onEnriched(adRequest)
        }
    }
}
