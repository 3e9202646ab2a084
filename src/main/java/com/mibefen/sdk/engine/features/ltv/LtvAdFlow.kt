/*
 * Tracks one ad's lifetime values (load, display, click and close times, block reasons, revenue
 * and identifiers) in an LtvAd record and saves it as ad events arrive. create builds the record
 * for the current session, and fillEventsData binds each AdEvent to a handler that changes the
 * shared ltvAd and then calls updateRecordInDB. Saving is skipped until onParamsReady has set an
 * impression id. Close and block events finish the task only after their save job completes, and
 * releaseResources finishes it as well.
 */
package com.mibefen.sdk.engine.features.ltv

import p.haeg.adnetwork.AdConfigRepository
import p.haeg.adnetwork.AdEvent
import p.haeg.adnetwork.CallbackTask
import p.haeg.adnetwork.EventBus
import p.haeg.adnetwork.EventSubscription
import p.haeg.adnetwork.EventsDataProvider
import p.haeg.adnetwork.FeatureData
import app.engine.adnetwork.GlobalParamsConfig
import app.engine.adnetwork.LtvAdRepository
import app.engine.adnetwork.Params
import p.haeg.adnetwork.ScopeProvider
import p.haeg.adnetwork.SdkSettings
import com.mibefen.sdk.engine.AdBlockReason
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class LtvAdFlow(
    private val adFormat: AdFormat? = null
) : CallbackTask(), EventsDataProvider {

    override lateinit var eventsData: List<EventSubscription<*>>
        private set

    private var ltvAd: LtvAd? = null
    private var nativeAdParamsEvent: EventSubscription<Params>? = null

    fun onAdClicked(params: Any?) {
        ltvAd?.ad_clicks = (ltvAd?.ad_clicks ?: 0) + 1
        updateRecordInDB()
    }

    fun onAdClosed(params: Any?) {
        ltvAd?.ad_close_ts = System.currentTimeMillis()
        updateRecordInDB { finish() }

    }

    fun onAdDisplayed(params: Any?) {
        ltvAd?.ad_display_ts = System.currentTimeMillis()
        updateRecordInDB()
    }

    fun onAdLoaded(params: Any?) {
        ltvAd?.let { ltvAd ->
            val currentTime = System.currentTimeMillis()
            // Keeps the earliest load time: it writes only when the time is unset (-1) or not
            // earlier than now. For example, a stored 1000 with a current time of 2000 is left
            // unchanged.
            if (ltvAd.ad_loaded_ts == -1L || ltvAd.ad_loaded_ts >= currentTime) {
                ltvAd.ad_loaded_ts = currentTime
                updateRecordInDB()
            }
        }
    }

    /**
     * Stores the reason ids and stamps a close time, so a blocked ad is recorded as closed, then
     * finishes once the save completes.
     */
    @Synchronized
    fun onAdBlocked(blockReasons: Array<AdBlockReason>?) {
        blockReasons ?: return
        ltvAd?.blocked_triggers = blockReasons.map { it.id }.toList()
        ltvAd?.ad_close_ts = System.currentTimeMillis()
        updateRecordInDB { finish() }
    }

    fun onFeatureDataPrepared(vb: FeatureData?) {
        if (vb != null) {
            // Unlike onAdLoaded, this overwrites the load time with the feature data timestamp
            // without comparing it.
            ltvAd?.ad_loaded_ts = vb.timestamp
            updateRecordInDB()
        }
    }

    fun onParamsReady(uo: Params?) {
        if (uo != null) {
            ltvAd?.let { ltvAd ->
                ltvAd.imp_id = uo.impressionUuid.toString()
                ltvAd.creative_id = uo.creativeId
                ltvAd.padf = uo.adFormat.id
                ltvAd.mediation = uo.mediationSdk.id.toInt()
                ltvAd.mediation_ver = AdConfigRepository.getInstance().getAdapterVersion(uo.mediationSdk)
                ltvAd.ad_network = uo.adNetworkSdk.id.toInt()
                ltvAd.ad_network_ver = AdConfigRepository.getInstance().getAdapterVersion(uo.adNetworkSdk)
                uo.revenueData?.let {
                    ltvAd.revenue = it.optDouble("revenue", 0.0)
                }
            }

            // For banner and native formats the display time is copied from the load time. If no
            // record exists, the safe calls yield null and the value becomes -1.
            if (ltvAd?.padf == AdFormat.BANNER.id || ltvAd?.padf == AdFormat.NATIVE.id) {
                ltvAd?.ad_display_ts = ltvAd?.ad_loaded_ts ?: -1L
            }

            updateRecordInDB()
        }
    }

    fun onRevenueExtracted(revenueData: JSONObject?) {
        val ltvAd = ltvAd
        if (ltvAd == null || revenueData == null) return

        ltvAd.revenue = revenueData.optDouble("revenue", 0.0)
        ltvAd.precision = revenueData.optString("precision")
        updateRecordInDB()
    }

    override fun fillEventsData() {
        eventsData = mutableListOf<EventSubscription<*>>().apply {
            // A task built for NATIVE never receives display, close or feature-data events. Its
            // parameters can instead arrive through registerParamsForNativeAds.
            if (adFormat != AdFormat.NATIVE) {
                add(EventSubscription(AdEvent.ON_AD_DISPLAYED, ::onAdDisplayed))
                add(EventSubscription(AdEvent.ON_AD_CLOSED, ::onAdClosed))
                add(EventSubscription<FeatureData>(
                    AdEvent.ON_FEATURE_DATA_PREPARED,
                    ::onFeatureDataPrepared
                ))
            }
            add(EventSubscription(AdEvent.ON_AD_LOADED, ::onAdLoaded))
            add(EventSubscription<Array<AdBlockReason>>(
                AdEvent.ON_AD_BLOCKED,
                ::onAdBlocked
            ))
            add(EventSubscription<Params>(AdEvent.ON_PARAMS_READY, ::onParamsReady))
            add(EventSubscription<JSONObject>(
                AdEvent.ON_REVENUE_EXTRACTED,
                ::onRevenueExtracted
            ))
            add(EventSubscription(AdEvent.ON_AD_CLICKED, ::onAdClicked))
        }
    }

    fun registerParamsForNativeAds(eventBus: EventBus) {
        if (!SdkSettings.settings.isEnabled()) return

        // The subscription is kept so that unregisterParamsForNativeAds can remove the same object
        // from the bus later.
        nativeAdParamsEvent = EventSubscription<Params>(AdEvent.ON_PARAMS_READY, ::onParamsReady)
        nativeAdParamsEvent?.let { eventBus.subscribe(it) }
    }

    fun unregisterParamsForNativeAds(eventBus: EventBus) {
        if (!SdkSettings.settings.isEnabled()) return

        nativeAdParamsEvent?.let {
            eventBus.unsubscribe(it)
            nativeAdParamsEvent = null
        }
    }

    // Saves the record only once an impression id is known; the callback runs when the save job completes.
    private fun updateRecordInDB(dbUpdateCallback: (() -> Unit)? = null) {
        // When ltvAd is null, the null imp_id counts as empty, so nothing is saved and the
        // callback runs at once.
        if (!ltvAd?.imp_id.isNullOrEmpty()) {
            val job = ScopeProvider.getSharedScope().launch(Dispatchers.Default) {
                ltvAd?.let { LtvAdRepository.save(it) }
            }
            if (dbUpdateCallback != null) {
                // invokeOnCompletion also fires when the job fails or is cancelled, so finish()
                // still runs after a failed save.
                job.invokeOnCompletion { dbUpdateCallback() }
            }
        } else {
            dbUpdateCallback?.invoke()
        }
    }

    override fun create(onDoneCallback: () -> Unit): CallbackTask? {
        if (!SdkSettings.settings.isEnabled()) return null
        // Returning null while the SDK is disabled leaves ltvAd null, and every handler then
        // becomes a no-op.
        ltvAd = LtvAd(GlobalParamsConfig.sessionUuid.toString())
        return super.create(onDoneCallback)
    }

    override fun releaseResources() {
        // A banner that never got a close time is closed here, which stamps the time and finishes
        // after saving. Every other case finishes directly.
        if (ltvAd?.padf == AdFormat.BANNER.id) {
            if (ltvAd?.ad_close_ts == -1L)
                onAdClosed(null)
            else
                finish()
        } else {
            finish()
        }
    }

}
