package p.haeg.adnetwork

import android.app.Activity
import android.webkit.WebView
import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

/**
 * Adapter for Moloco Interstitial ads.
 *
 * It looks up the ad's MRAID WebView when the ad is loaded and when its activity is displayed.
 */
class MolocoInterstitialAdapter(adNetworkParams: AdNetworkParams) :
    AbstractAdController(adNetworkParams, createParams(adNetworkParams), false) {

    /**
     * Set in init before anything else. dispatchWebViewEvent reads it, and reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var config: MolocoInterstitialConfig

    /**
     * Starts as DO_NOT_WAIT and changes only when the load-time lookup finds no WebView.
     */
    override var verificationStatus: VerificationStatus = VerificationStatus.DO_NOT_WAIT

    init {
        // Must run before onAdLoadedWithHolder, since the load path can reach
        // dispatchWebViewEvent, which reads config.
        loadConfig()
        onAdLoadedWithHolder(
            adNetworkParams.adView,
            adNetworkParams.mediatorExtraData,
            null,
            null
        )
    }

    override fun onAdPaused() {
        adNetwork.onAdPaused()
    }

    /**
     * Called when an ad is loaded.
     *
     * It dispatches a WebView event for the ad object; when no WebView is found,
     * the verification status is set to wait for diagnosing.
     *
     * @param adObject The ad object that was loaded
     */
    override fun onAdLoaded(adObject: Any?) {
        super.onAdLoaded(adObject)
        adObject?.let {
            // Only a missing WebView changes the status. A found WebView leaves it as it was.
            dispatchWebViewEvent(it, "onAdLoaded") { webView ->
                if (webView == null) {
                    verificationStatus = VerificationStatus.WAIT_FOR_DIAGNOSING
                }
            }
        }
    }

    /**
     * Called when the interstitial activity is displayed.
     *
     * If the verification is waiting for diagnosing, it dispatches a WebView event for the activity.
     * It also publishes an event to notify other components that player data is ready.
     *
     * @param activityContext The displayed activity
     */
    override fun onActivityDisplayed(activityContext: Activity?) {
        super.onActivityDisplayed(activityContext)
        activityContext?.let { activity ->
            if (verificationStatus == VerificationStatus.WAIT_FOR_DIAGNOSING) {
                // Looks again, this time on the activity and under the default "onAdDisplayed"
                // event. The empty callback means the status stays WAIT_FOR_DIAGNOSING.
                dispatchWebViewEvent(activity) {}
            }
            // Published for every non-null activity, whatever the verification status.
            eventBus.publish(AdEvent.ON_AD_PLAYER_DATA_READY, activity)
        }
    }

    /**
     * Loads the configuration for the ad adapter.
     */
    private fun loadConfig() {
        // The cast throws if the repository holds another config type for Moloco interstitial.
        config = AdConfigRepository.getInstance()
            .getConfig(AdSdk.MOLOCO, AdFormat.INTERSTITIAL) as MolocoInterstitialConfig
    }

    /**
     * Binds an ad object to the adapter.
     *
     * This method creates the Moloco ad handler for the ad object when the loader is an [AdAdapterBase].
     *
     * @param adObject The ad object to bind
     * @param mediatorExtraData The AdLoadListener containing ad callback information
     */
    override fun bindAd(adObject: Any?, mediatorExtraData: AdLoadListener?) {
        // With either value null, no handler is built and adNetwork keeps its previous value.
        if (adObject == null || mediatorExtraData == null) return

        JsonUtils2.runCatchingSafely {
            (dataHolder.loader as? AdAdapterBase<Any>)?.let {
                adNetwork =
                    MolocoAdHandler(
                        adObject,
                        adConfigWrapper?.config?.displayActivityClassNameList,
                        AdFormat.INTERSTITIAL,
                        mediatorExtraData,
                        it,
                        eventBus
                    )
            }
        }
    }

    /**
     * Dispatches a WebView event for the given ad object.
     *
     * It enqueues a hook that looks up the MRAID WebView and passes it to the callback.
     *
     * @param adObject The ad object or activity to look up
     * @param event The name of the ad event
     * @param callback The callback receiving the WebView, or null if none was found
     */
    private fun dispatchWebViewEvent(
        adObject: Any,
        event: String = "onAdDisplayed",
        callback: ((WebView?) -> Unit)? = null
    ) {
        // The hook runs later on the task queue. The callback gets the WebView, or null when none
        // was found within the collection timeout.
        getTaskQueue().enqueue(
            AdNetworkHook(
                dispatcher = dataHolder.dispatcher,
                key = CacheStructure.MOLOCO_INTERSTITIAL_MRAID_WEBVIEW,
                adView = adObject,
                collectionTimeout = config.webViewConfig.md ?: 12,
                clazz = MolocoInterstitialAdapter::class.java,
                adEvent = event,
                adLoader = adLoader,
                result = callback
            )
        )
    }

    companion object AdPlayerParamsFactory {

        /**
         * Creates parameters for ad player configuration.
         *
         * This method creates a properly configured AdConfigWrapper instance
         * for the Moloco Interstitial ad adapter.
         *
         * @param adNetworkParams Parameters provided by the ad network
         * @return Configured AdConfigWrapper instance for Moloco Interstitial
         */
        fun createParams(adNetworkParams: AdNetworkParams): AdConfigWrapper {
            // Lists the Moloco VAST and MRAID activity class names that display this interstitial.
            return AdConfigWrapper(
                AdConfigParams(
                    eventBus = adNetworkParams.eventBus,
                    dispatcher = adNetworkParams.dispatcher,
                    adNetworkSdk = AdSdk.MOLOCO,
                    displayActivityClassNameList = listOf(
                        "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity",
                        "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity"
                    ),
                    format = AdFormat.INTERSTITIAL,
                    mediatorSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    adUnitId = adNetworkParams.mediatorExtraData.adUnitId,
                    prebidAdapterParams = createPlayerParams(adNetworkParams)
                )
            )
        }

        /**
         * Creates parameters for player configuration.
         *
         * This method creates PrebidAdapterParams that contain the player parameters,
         * including the cache keys.
         *
         * @param adNetworkParams Parameters provided by the ad network
         * @return Configured PrebidAdapterParams instance
         */
        private fun createPlayerParams(adNetworkParams: AdNetworkParams): PrebidAdapterParams {
            // The pref key is the cache key name plus a suffix. For an enum constant that gives
            // "MOLOCO_INTERSTITIAL_EXOPLAYERmr_ad_Pref_Key".
            return PrebidAdapterParams(
                playerParams = PlayerParams(
                    adNetwork = AdSdk.MOLOCO,
                    format = AdFormat.INTERSTITIAL,
                    adType = AdType.MRAID,
                    dispatcher = adNetworkParams.dispatcher,
                    playerCacheKey = CacheStructure.MOLOCO_INTERSTITIAL_EXOPLAYER,
                    adViewExtractorDispatcher = AdSizeProvider.getPlayerExtractorDispatcher(),
                    adCallbackDispatcher = AdSizeProvider.getCallbackDispatcher(),
                    widAdPrefKey = CacheStructure.MOLOCO_INTERSTITIAL_EXOPLAYER.name + "mr_ad_Pref_Key",
                    configOwner = PlayerConfigOwner.AD
                )
            )
        }
    }
}
