/*
 * Adapts Unity rewarded ads to the shared adapter base. A config shared by every instance is
 * loaded when the companion is first used and reloaded on every pause. bindAd wraps the ad in a
 * PlayerDataRequest, and when the ad starts its activity, that activity is published as player
 * data and registered for an onAdDisplayed callback. Start and show events track the mediator's ad
 * unit id before the base handling runs.
 */
package p.haeg.adnetwork

import android.app.Activity
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import common.AdSizeProvider
import org.json.JSONObject

class UnityRewardedAdapter(adNetworkParams: AdNetworkParams) :
    BaseAdAdapter2(adNetworkParams, createAdConfig(adNetworkParams), false),
    PlayerListener {

    companion object {

        /**
         * Lives in the companion, so one value serves all instances, and a reload during any
         * instance's pause changes it for the rest.
         */
        private var rewardedConfig: UnityRewardedConfig? = null
            private set

        fun setRewardedConfig(config: UnityRewardedConfig?) {
            rewardedConfig = config
        }

        fun loadRewardedConfig() {
            val config =
                AdConfigRepository.getInstance().getConfig(AdSdk.UNITY, AdFormat.REWARDED) as UnityRewardedConfig
            setRewardedConfig(config)
        }

        /**
         * Loads the config once, the first time the companion is initialised, before any adapter
         * can read it.
         */
        init {
            loadRewardedConfig()
        }

        /**
         * The two Unity activity class names listed here reach PlayerDataRequest through
         * adConfigWrapper in bindAd.
         */
        fun createAdConfig(adNetworkParams: AdNetworkParams): AdConfigWrapper {
            return AdConfigWrapper(
                AdConfigParams(
                    eventBus = adNetworkParams.eventBus,
                    dispatcher = adNetworkParams.dispatcher,
                    adSdk = AdSdk.UNITY,
                    intentExclusions = listOf(
                        "com.unity3d.services.ads.adunit.AdUnitActivity",
                        "com.unity3d.ads.adplayer.FullScreenWebViewDisplay",
                    ),
                    adFormat = AdFormat.REWARDED,
                    classJsonMD = adNetworkParams.mediatorExtraData.mediatorSdk,
                    networkSDKVersion = adNetworkParams.mediatorExtraData.networkSdkVersion,
                    adDataParams = createAdDataFactory(adNetworkParams)
                )
            )
        }

        /**
         * Player parameters for JSON data with AdSizeProvider's size bounds and UNCACHEABLE as
         * default factory type.
         */
        private fun createAdDataFactory(size: AdNetworkParams): PlayerConfigParams {
            return UnityRewardedPlayerParams(
                PlayerParams(
                    adSdk = AdSdk.UNITY,
                    adFormat = AdFormat.REWARDED,
                    adDataType = AdDataType.JSON,
                    dispatcher = size.dispatcher,
                    defaultFactoryType = AdObjectType.UNCACHEABLE,
                    minSize = AdSizeProvider.minSize(),
                    maxSize = AdSizeProvider.maxSize(),
                    dataFactory = null,
                    owner = PlayerConfigOwner.AD,
                    null
                )
            )
        }
    }

    init {
        adAdapterInit(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null)
    }


    override fun bindAd(ad: Any?, listener: AdLoadListener?) {
        // adManager stays unchanged when ad or listener is null, or when the metadata extractor is
        // not an AdDataHolder2, since that return exits bindAd before PlayerDataRequest is built.
        ad ?: return
        listener ?: return

        adManager = PlayerDataRequest(
            mainAdObject = ad,
            intentExclusions = adConfigWrapper?.adConfigParams?.intentExclusions,
            adLoadListener = listener,
            eventBus = eventBus,
            adDataHolder = adInfo.metaDataExtractor as? AdDataHolder2 ?: return,
            dataFactoryType = adNetworkParams.useDataFactory
        )
    }

    override fun createAd(ad: Any?, adUnit: String?) = ad

    override fun onAdObjectReady(ad: Any?) {
        inspectAd(ad)
    }

    override fun onAdStartedActivity(activity: Activity?) {
        super.onAdStartedActivity(activity)
        // The activity itself is published as player data, the value a
        // PlayerBlockerEventsCollector subscribed on this bus stores and later passes to its block
        // function.
        eventBus.publish(AdEvent.ON_AD_PLAYER_DATA_READY, activity)
        notifyAdDisplayed(activity)
    }

    private fun notifyAdDisplayed(ad: Any?) {
        ad ?: return

        // jsonMD falls back to 0 when no config or adDetails is loaded.
        callbackRegistry.register(
            NativeAdCallback(
                adSdk = adNetworkParams.dispatcher,
                factoryName = AdObjectType.UNITY_REWARDED_WEBVIEW,
                ad = ad,
                jsonMD = rewardedConfig?.adDetails?.jsonMD ?: 0,
                verificationTracker = verificationTracker,
                useCaseClass = UnityRewardedAdapter::class.java,
                callbackName = "onAdDisplayed"
            )
        )
    }

    override fun extractJsonData(data: Any): JSONObject? {
        return adManager?.metaDataExtractor?.getData<Any?>() as? JSONObject
    }

    override fun getPrimaryView(ad: Any?): Any? = null

    override fun onAdStarted() {
        // The ad unit id is tracked before the base onAdStarted runs; trackShowEvent keeps the
        // same order.
        trackEvent(adNetworkParams.mediatorExtraData.adUnitId)
        super.onAdStarted()
    }

    override fun trackShowEvent(duration: Long?) {
        trackEvent(adNetworkParams.mediatorExtraData.adUnitId)
        super.trackShowEvent(duration)
    }

    override fun onAdPaused() {
        super.onAdPaused()
        loadRewardedConfig()
    }

}
