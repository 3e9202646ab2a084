/*
 * Calls blockFunction with the latest player data whenever the ad has been blocked for at least
 * one reason. Two event-bus listeners push player data and block reasons into StateFlows, and a
 * combined flow launched in the player's coroutine scope reacts to each change of either. stop
 * cancels that flow and unsubscribes the listeners.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdBlockReason
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

class PlayerBlockerEventsCollector(
    private val eventBus: AdNetworkContext,
    private val playerParams: PlayerParams,
    private val blockFunction: (Any?) -> Unit
) {

    private val playerDataFlow = MutableStateFlow<Any?>(null)
    private val blockReasonsFlow = MutableStateFlow<Array<AdBlockReason>?>(null)
    private val collectedListeners = mutableListOf<EventSubscription<*>>()
    private var flowCollectorJob: Job? = null

    init {
        registerListeners()
        initFlowCollector()
    }

    private fun initFlowCollector() {
        // Both flows start at null, so combine emits at once; blockFunction runs only for a
        // non-null, non-empty reason array. Example: reasons arrive while player data is still
        // null, so blockFunction(null) runs, and when player data arrives later it runs again with
        // that data.
        flowCollectorJob = playerDataFlow.combine(blockReasonsFlow) { playerData, blockReasons ->
            blockReasons?.let { reasons ->
                if (reasons.isNotEmpty()) {
                    blockFunction(playerData)
                }
                reasons
            }
        }.launchIn(playerParams.getCoroutineScope())
    }

    fun stop() {
        flowCollectorJob?.cancel()
        flowCollectorJob = null
        eventBus.unsubscribe(collectedListeners)
        collectedListeners.clear()
    }

    private fun registerListeners() {
        collectedListeners.add(EventSubscription(AdEvent.ON_AD_PLAYER_DATA_READY, ::onPlayerDataReady))
        collectedListeners.add(EventSubscription(AdEvent.ON_AD_BLOCKED, ::onAdBlocked))
        eventBus.subscribe(collectedListeners)
    }

    private fun onPlayerDataReady(playerData: Any?) {
        playerDataFlow.value = playerData
    }

    private fun onAdBlocked(blockReasons: Array<AdBlockReason>?) {
        blockReasonsFlow.value = blockReasons
    }
}
