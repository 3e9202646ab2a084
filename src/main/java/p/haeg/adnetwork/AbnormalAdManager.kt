/*
 * Sends stored abnormal-ad records to a network endpoint in batches and saves return-to-app
 * timestamps, each as a coroutine on a shared scope with a dispatcher the caller passes in.
 * sendData fetches a batch from the lazily created handler, wraps it in an endpoint and sends it.
 * It then removes the batch on success, keeps looping on failure, or cancels the coroutine on a
 * stop result.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.network.endpoints.AbnormalAdEndpoint
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object AbnormalAdManager {

    private val handlerLazy = lazy { AbnormalDataHandler.getInstance() }

    private val handler: AbnormalDataHandler
        get() = handlerLazy.value

    fun sendData(dispatcher: CoroutineDispatcher) {
        ScopeProvider.getSharedScope().launch(dispatcher) {
            // Sends pending abnormal ads batch by batch until none are left or sending is stopped
            var shouldImmediatelySend = true
            while (this.isActive && shouldImmediatelySend) {
                val data = handler.fetchAbNormalAdsToSend()
                // An empty batch ends the loop whatever the flag says, so an empty store makes the
                // coroutine finish after a single fetch.
                if (data.second.isEmpty()) {
                    break
                } else {
                    shouldImmediatelySend = data.first
                    val endpoint = AbnormalAdEndpoint(data.second)
                    AdRequestSender.send(endpoint) { resultCode, _, _ ->
                        when (resultCode) {
                            ResultCode.SUCCESS -> handler.removeAbNormalAds(data.second)
                            ResultCode.FAILURE -> shouldImmediatelySend = true
                            ResultCode.FAILURE_AND_STOP -> this.cancel()
                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    fun updateReturnToAppTimestamp(timestamp: Long, dispatcher: CoroutineDispatcher = Dispatchers.IO) {
        ScopeProvider.getSharedScope().launch(dispatcher) { handler.saveReturnToAppTimestamp(timestamp) }
    }
}
