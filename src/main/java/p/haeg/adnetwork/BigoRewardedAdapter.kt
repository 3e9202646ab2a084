/*
 * Builds the rewarded adapter for BIGO_ADS. The companion assembles a FeatureManager with VAST
 * player parameters and the two activity class names. Each instance loads its BigoRewardedConfig
 * before handing the ad view to setAdObject. prepareAdPlayer creates a BigoMediatedAd only while a
 * config is loaded. When an activity becomes ready, a player-data event is published and a hook
 * targeting onAdDisplayed is queued, and reset reloads the config.
 */
package p.haeg.adnetwork

import kotlinx.coroutines.Dispatchers
import android.app.Activity

import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

internal class BigoRewardedAdapter(adNetworkParams: AdNetworkParams) :
    AdNetworkAdapter(adNetworkParams, createAdapterParams(adNetworkParams), false) {

    companion object {
        fun createAdapterParams(adNetworkParams: AdNetworkParams): FeatureManager {
            return FeatureManager(
                FeaturesParams(
                    eventBus = adNetworkParams.eventBus,
                    dispatcher = adNetworkParams.dispatcher,
                    adSdk = AdSdk.BIGO_ADS,
                    activityNames = getActivityClassNames(),
                    adFormat = AdFormat.REWARDED,
                    mediatorSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    placementId = adNetworkParams.mediatorExtraData.placementId,
                    ownedPlayerParams = createPlayerParams(adNetworkParams)
                )
            )
        }

        fun createPlayerParams(adNetworkParams: AdNetworkParams): BigoPlayerConfig {
            val invokedMethodEnum = CacheStructure.BIGO_REWARDED_MEDIA
            val playerParams = PlayerParams(
                sdk = AdSdk.BIGO_ADS,
                adFormat = AdFormat.REWARDED,
                adDataType = AdDataType.VAST,
                dispatcher = adNetworkParams.dispatcher,
                invokedMethod = invokedMethodEnum,
                presentationEvent = Dispatchers.Default,
                invokedEvent = Dispatchers.Main,
                invokedMethodString = invokedMethodEnum.name,
                playerConfigOwner = PlayerConfigOwner.AD
            )
            return BigoPlayerConfig(playerParams)
        }

        fun getActivityClassNames() = listOf(
            "sg.bigo.ads.api.AdActivity",
            "sg.bigo.ads.api.CompanionAdActivity"
        )

    }

    /**
     * Null when the repository holds no BigoRewardedConfig. In that case prepareAdPlayer builds no
     * mediated ad and notifyAdDisplayed uses the default timeout.
     */
    private var bigoRewardedConfig: BigoRewardedConfig? = null

    /**
     * The config is loaded first so the field is already set by the time the ad object is handed
     * over.
     */
    init {
        loadBigoConfig()
        setAdObject(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null)
    }

    /**
     * Does nothing when the ad object or listener is null, and leaves mediatedAd as it was when no
     * config is loaded.
     */
    override fun prepareAdPlayer(adObject: Any?, extraData: AdLoadListener?) {
        if (adObject == null || extraData == null) {
            return
        }
        bigoRewardedConfig?.let {
            val networkAdDetailsList = adConfig?.featuresParams?.activityNames
            mediatedAd = BigoMediatedAd(
                adObject = adObject,
                networkAdDetailsList = networkAdDetailsList,
                adFormat = AdFormat.REWARDED,
                adUnitListener = extraData,
                adMarkupTracker = BigoAdMarkupTracker(
                    adFormat = AdFormat.REWARDED,
                    adConfig = it,
                    bigoCacheConfig = BigoCacheConfig(
                        CacheStructure.BIGO_REWARDED_DATA
                    )
                ),
                adNetworkContext = adNetworkContext
            )
        }
    }

    /**
     * After the base class handles the activity, ON_AD_PLAYER_DATA_READY is published before the
     * display hook is queued.
     */
    override fun onActivityReady(activity: Activity) {
        super.onActivityReady(activity)
        adNetworkContext.publish(
            AdEvent.ON_AD_PLAYER_DATA_READY,
            activity
        )
        notifyAdDisplayed(activity)
    }

    /**
     * A null view queues nothing. The hook's timeout comes from the config's ad network details
     * and falls back to 13 when the config or its details are missing.
     */
    fun notifyAdDisplayed(adView: Any?) {
        adView ?: return
        taskQueue.enqueue(
            AdNetworkHook(
                dispatcher = adParams.dispatcher,
                methodToInvoke = CacheStructure.BIGO_REWARDED_WV,
                adObject = adView,
                timeout = bigoRewardedConfig?.adNetworkDetails?.getMd() ?: 13,
                dataHolder = dataHolder,
                targetClass = BigoRewardedAdapter::class.java,
                targetMethod = "onAdDisplayed"
            )
        )
    }

    override fun getVerificationStatus(): VerificationStatus {
        return VerificationStatus.DO_NOT_WAIT
    }

    fun loadBigoConfig() {
        bigoRewardedConfig =
            AdConfigRepository.instance().getConfig(AdSdk.BIGO_ADS, AdFormat.REWARDED) as? BigoRewardedConfig
    }

    override fun reset() {
        super.reset()
        // The config is reloaded after the base reset, so the next ad sees whatever the repository
        // holds at that point.
        loadBigoConfig()
    }

    override fun onAdObjectReady(adObject: Any?) {
        processAdObject(adObject)
    }

}
