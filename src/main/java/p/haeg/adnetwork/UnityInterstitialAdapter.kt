/*
 * Tracks Unity interstitial ads inside this SDK. A config held in the companion is shared by all
 * instances and refetched on class initialization and on each reset; it supplies the JSON detail
 * value used when a display is tracked. The constructor builds a feature manager that names
 * Unity's ad activities and a video player config, then binds the ad from the given params. On
 * display it publishes a player-data event with the Activity and queues a hook against it.
 * Timeouts and ad starts first send a player event for the placement id.
 */
package p.haeg.adnetwork

import android.app.Activity
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

class UnityInterstitialAdapter(
    adNetworkParams: AdNetworkParams,
) : BaseAdAdapter2(
    adNetworkParams,
    buildNetworkParams(adNetworkParams),
    false
), PlayerListener {

    companion object {
        /**
         * This is companion state, so one loadConfig or applyConfig changes the config seen by
         * every instance.
         */
        private var sharedConfig: UnityInterstitialConfig? = null

        init {
            // This runs once, when the class is first initialized, after sharedConfig has been set
            // to null above.
            loadConfig()
        }

        fun getConfig(): UnityInterstitialConfig? {
            return sharedConfig
        }

        fun applyConfig(config: UnityInterstitialConfig?) {
            sharedConfig = config
        }

        fun loadConfig() {
            // The cast throws if the repository returns null or another config type.
            applyConfig(
                AdConfigRepository.instance().getConfig(
                    AdSdk.UNITY, AdFormat.INTERSTITIAL
                ) as UnityInterstitialConfig
            )
        }

        fun buildNetworkParams(adNetworkParams: AdNetworkParams): FeatureManager2 {
            return FeatureManager2(
                AdConfigParams(
                    eventBus = adNetworkParams.eventBus,
                    coroutineScope = adNetworkParams.dispatcher,
                    adSdk = AdSdk.UNITY,
                    supportedPackages = listOf(
                        "com.unity3d.services.ads.adunit.AdUnitActivity",
                        "com.unity3d.ads.adplayer.FullScreenWebViewDisplay"
                    ),
                    adFormat = AdFormat.INTERSTITIAL,
                    mediatorSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    adUnitId = adNetworkParams.mediatorExtraData.adUnitId,
                    playerConfig = buildPlayerConfig(adNetworkParams)
                )
            )
        }

        fun buildPlayerConfig(adNetworkParams: AdNetworkParams): PlayerConfig {
            return UnityVideoPlayerAdapter(
                PlayerParams(
                    adSdk = AdSdk.UNITY,
                    adFormat = AdFormat.INTERSTITIAL,
                    adSubType = AdDataType.MRAID,
                    coroutineScope = adNetworkParams.dispatcher,
                    videoViewClassObjectType = AdObjectType.UNCACHEABLE,
                    videoTimerDispatcher = Dispatchers.Default,
                    displayDispatcher = Dispatchers.Main,
                    null,
                    playerConfigOwner = PlayerConfigOwner.AD,
                    null
                )
            )
        }
    }

    init {
        bindAdWithType(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null)
    }

    override fun createAd(raw: Any?, adUnitId: String?): Any? {
        return raw
    }

    override fun onAdDisplayed(displayView: Activity?) {
        super.onAdDisplayed(displayView)
        eventBus.publish(
            AdEvent.ON_AD_PLAYER_DATA_READY,
            displayView
        )
        trackDisplay(displayView)
    }

    fun trackDisplay(displayView: Any?) {
        // A null view queues nothing, and the hook's detail value falls back to 0 when no config
        // or details are loaded.
        displayView?.let {

            adTaskQueue.enqueue(
                AdNetworkHook(
                    adNetworkParams.dispatcher,
                    AdObjectType.UNITY_INTERSTITIAL_JSON_WEBVIEW,
                    it,
                    getConfig()?.getDetails()?.jsonMD ?: 0,
                    verificationTracker,
                    UnityInterstitialAdapter::class.java,
                    "onAdDisplayed"
                )
            )
        }
    }

    override fun getJsonData(adDataTyped: Any): JSONObject? {
        // The argument is ignored; the data comes from the current manager's holder and is null
        // unless it is a JSONObject.
        return adManager?.getAdDataHolder()?.data as? JSONObject
    }

    fun onLoadTimeout(it: Long?) {
        notifyPlayerEvent(adNetworkParams.mediatorExtraData.placementId)
        // This calls the base implementation directly, so the override below that routes here does
        // not recurse.
        super.onTimeLimitExceeded(it)
    }

    override fun onTimeLimitExceeded(ms: Long?) = onLoadTimeout(ms)

    override fun handleDisplay(displayView: Any?) {
        // Throws ClassCastException for any non-null value that is not an Activity.
        onAdDisplayed(displayView as Activity?)
    }

    override fun resolveAdView(ad: Any?): Any? = null

    override fun onAdStarted() {
        notifyPlayerEvent(adNetworkParams.mediatorExtraData.placementId)
        super.onAdStarted()
    }

    override fun reset() {
        super.reset()
        // Refetches the shared config, so later displays by any instance use the new details.
        loadConfig()
    }

    override fun initAdEvents(ad: Any?, adLoadListener: AdLoadListener?) {
        if (ad == null || adLoadListener == null) return
        // The old manager's data holder is read before the new manager is assigned, so it carries
        // over when it is an AdAdapterBase, and null is passed otherwise.
        adManager = AdDataManager(
            ad,
            featureManager?.configParams?.supportedPackages,
            adLoadListener,
            adManager.getAdDataHolder() as? AdAdapterBase,
            eventBus,
            adNetworkParams.isActive
        )
    }

}
