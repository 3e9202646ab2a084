/*
 * Receives Google Mobile Ads paid events and turns each one into a revenue payload. The payload
 * goes to the revenue syncer if there is one, otherwise to the ad network context, and the event
 * is then forwarded to a custom listener on the main thread. On construction the relay gets the
 * custom listener from a callback and hands itself to the provider. After forwarding, when there
 * is no syncer, it gives the original listener back and releases its references.
 */
package p.haeg.adnetwork

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import p.haeg.adnetwork.JsonUtils2.runCatchingSafely

class PaidEventRelay(
    private var customPaidEventListenerCallback: (() -> OnPaidEventListener?)?,
    private var customPaidEventListenerProvider: ((OnPaidEventListener?) -> Unit)?,
    private val coroutineScope: CoroutineScope?,
    private var adNetworkContext : AdNetworkContext?,
    private var revenueCoordinator: AdRevenueSyncer? = null
) : OnPaidEventListener {

    /**
     * This is read once, before the init block hands this relay to the provider, so it holds the
     * listener that was in place before.
     */
    private var customPaidEventListener: OnPaidEventListener? = customPaidEventListenerCallback?.invoke()

    init {
        customPaidEventListenerProvider?.invoke(this)
    }

    override fun onPaidEvent(adValue: AdValue) {
        runCatchingSafely {
            val payload = JSONObject().apply {
                // valueMicros is in millionths, so 1_500_000 becomes 1.5.
                put("revenue", adValue.valueMicros / 1_000_000.0)
                put("currency", adValue.currencyCode)
                put("precision", adValue.precisionType.toString())
            }
            if (revenueCoordinator != null) {
                revenueCoordinator?.publishRevenue(payload)
            } else {
                adNetworkContext?.publish(AdEvent.ON_REVENUE_EXTRACTED, payload)
            }
            coroutineScope?.launch(Dispatchers.Main) {
                customPaidEventListener?.onPaidEvent(adValue)
            }?.invokeOnCompletion {
                // The original listener is restored and the relay released only when there is no
                // syncer; with a syncer the relay stays installed.
                if (revenueCoordinator == null) {
                    customPaidEventListenerProvider?.invoke(customPaidEventListener)
                    release()
                }
            }
        }
    }
    fun setConsent(hasConsent: Boolean) {
        revenueCoordinator?.setConsent(hasConsent)
    }

    fun release() {
        customPaidEventListenerCallback = null
        customPaidEventListenerProvider = null
        customPaidEventListener = null
        adNetworkContext = null
        revenueCoordinator?.stop()
        revenueCoordinator = null
    }
}
