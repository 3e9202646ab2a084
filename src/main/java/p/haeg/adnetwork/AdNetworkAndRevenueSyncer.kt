/*
 * Publishes revenue data to the callback only when consent and revenue have both arrived. The
 * constructor starts one coroutine that, on each pass, waits for a value from each flow and
 * publishes AdEvent.ON_REVENUE_EXTRACTED if consent is true. stop cancels it for good, because
 * listening starts only from init.
 */
package p.haeg.adnetwork

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class AdNetworkAndRevenueSyncer(
    private var adNetworkScope: CoroutineScope?,
    private var callback: AdNetworkContext?,
) {
    private var syncJob: Job? = null
    /**
     * With no replay, a value emitted while the loop is not subscribed, such as between passes, is
     * dropped. The one-slot buffer that drops the oldest value means tryEmit always succeeds.
     */
    private val consentFlow = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val revenueFlow = MutableSharedFlow<JSONObject>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    init {
        startListening()
    }

    fun setConsent(granted: Boolean) {
        consentFlow.tryEmit(granted)
    }

    private fun startListening() {
        adNetworkScope?.let {
            syncJob = it.launch {
                while (isActive) {
                    // Each pass waits until both flows have produced a value, publishes once if
                    // consent was granted, then subscribes again. Values from the previous subscription are not carried
                    // over.
                    val (consent, revenueData) = combine(
                        consentFlow, revenueFlow
                    ) { consent, revenueData -> consent to revenueData }.first()
                    // Stops before publishing if stop cancelled the job just as both values
                    // arrived.
                    ensureActive()
                    if (consent) callback?.publish(AdEvent.ON_REVENUE_EXTRACTED, revenueData)
                }
            }
        }
    }

    fun publishRevenue(revenueData: JSONObject) {
        revenueFlow.tryEmit(revenueData)
    }

    fun stop() {
        syncJob?.cancel()
        syncJob = null
        callback = null
        adNetworkScope = null
    }
}
